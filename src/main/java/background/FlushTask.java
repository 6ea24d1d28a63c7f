package background;

import crashlytics.metadata.UserMetadata;

/** The queued write of a metadata map's keys (crashlytics.metadata.UserMetadata.enqueueSubmit schedules it, kind 2). */
public final class FlushTask implements Runnable {
    public final UserMetadata.MetadataMap map;
    public final int kind;

    public FlushTask(UserMetadata.MetadataMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public void run() {
        map.pendingTask.set(null);
        map.flush();
    }
}
