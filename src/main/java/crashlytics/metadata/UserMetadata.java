/*
 * Per-session crash metadata: a user key map, an internal key map, rollout state, the session file
 * store and the user id. enqueueSubmit records a key in the internal map and schedules a write
 * task on the backend executor, with at most one such task held in the map's pending slot at a
 * time.
 */
package crashlytics.metadata;

import app.installations.ViewTask;

import persistence.FileStoreProvider;

import tasks.TaskBackend;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class UserMetadata {

    public final MetadataMap userKeys = new MetadataMap(false);
    public final MetadataMap internalKeys = new MetadataMap(true);
    public final RolloutsState rolloutsState = new RolloutsState();
    public final MetadataFileStore fileStore;
    public String sessionId;
    public final TaskBackend backend;
    /**
     * Starts as null with the mark false.
     */
    public final AtomicMarkableReference<String> userId;

    public UserMetadata(String sessionId, FileStoreProvider fileStores, TaskBackend backend) {
        this.userId = new AtomicMarkableReference<>(null, false);
        this.sessionId = sessionId;
        this.fileStore = new MetadataFileStore(fileStores);
        this.backend = backend;
    }

    public final void enqueueSubmit(String key) {
        MetadataMap map = this.internalKeys;
        synchronized (map) {
            KeyValueStore store = map.entries.getReference();
            // A key the store does not accept changes nothing and schedules nothing.
            if (!store.accepts(key)) {
                return;
            }
            AtomicMarkableReference<KeyValueStore> markable = map.entries;
            // Sets the mark while keeping the same store, under the map's lock.
            markable.set(markable.getReference(), true);
        }
        ViewTask task = new ViewTask(this.internalKeys, 2);
        AtomicReference<Runnable> ref = map.pendingTask;
        // Only one pending task is scheduled at a time.
        while (!ref.compareAndSet(null, task)) {
            // compareAndSet failed because a task was pending; if that slot has since become
            // empty, loop and try again instead of returning.
            if (ref.get() != null) {
                return;
            }
        }
        backend.executor.submit(task);
    }

    public final class MetadataMap {

        public final boolean isInternal;
        /** The metadata this map belongs to (app.installations.ViewTask kind 2 writes the keys into its session's files). */
        public final UserMetadata owner = UserMetadata.this;
        public final AtomicReference<Runnable> pendingTask;
        public final AtomicMarkableReference<KeyValueStore> entries;

        public MetadataMap(boolean isInternal) {
            this.pendingTask = new AtomicReference<>(null);
            this.isInternal = isInternal;
            // Internal maps are built with 8192, user maps with 1024.
            KeyValueStore initialEntries = new KeyValueStore(isInternal ? 8192 : 1024);
            this.entries = new AtomicMarkableReference<>(initialEntries, false);
        }
    }
}
