/*
 * Tracks disposables in an open-addressed hash set guarded by the instance lock, with a volatile
 * disposed flag read both before and after locking. Add, discard and dispose all consult that
 * flag, and dispose detaches the whole set in one step, so no member can be added or removed once
 * disposal has begun.
 */
package disposable;

import util.ObjectSet;
import util.ThrowableUtil;
import errors.ErrorCollection;
import exceptions.ErrorUtils;
import containers.DisposableRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * A container holding multiple disposables. Disposing the container disposes
 * every disposable it holds; disposables added afterwards are disposed at once.
 */
public final class CompositeDisposable
        implements Disposable, DisposableRegistry {

    /**
     * Created lazily by the first add and set back to null by dispose; its slots array holds the
     * entries, with null marking an empty slot.
     */
    public ObjectSet<Disposable> disposables;
    public volatile boolean disposed;

    @Override
    public final boolean remove(Disposable disposable) {
        // Discard only unlinks; the disposable is disposed here, and only when it was actually
        // found.
        if (discard(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean add(Disposable disposable) {
        // The flag is read twice: the outer read skips the lock once disposed, and the inner read
        // catches a dispose that took the lock first.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    ObjectSet<Disposable> disebles = disposables;
                    if (disebles == null) {
                        disebles = new ObjectSet<>();
                        // 32 minus the leading zeros of 15 is 4, so init is 16, giving mask 15 and
                        // a resize threshold of 12 (0.75 of 16).
                        int init = 1 << (32 - Integer.numberOfLeadingZeros(15));
                        disebles.mask = init - 1;
                        disebles.threshold = (int) (0.75f * init);
                        disebles.slots = new Object[init];
                        disposables = disebles;
                    }
                    disebles.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed: the argument is disposed at once
        // and false tells the caller it was not stored.
        disposable.dispose();
        return false;
    }

    @Override
    public final boolean discard(Disposable disposable) {
        if (disposed) return false;
        synchronized (this) {
            if (disposed) return false;
            ObjectSet<Disposable> disebles = disposables;
            if (disebles != null) {
                Object[] data = disebles.slots;
                int mask = disebles.mask;
                // spread the hash before masking it to a slot index
                int hash = disposable.hashCode() * -1640531527;
                // The slot comes from the spread hash; on a mismatch the loop below steps to the
                // next slot, wrapping through the mask, until it meets an equal key or an empty
                // slot.
                int h = (hash ^ hash >>> 16) & mask;
                final Object key1 = data[h];
                if (key1 == null) {
                    return false;
                }
                if (key1.equals(disposable)) {
                    disebles.removeAt(h, mask, data);
                } else {
                    while (true) {
                        h = (h + 1) & mask;
                        final Object key = data[h];
                        if (key == null) {
                            return false;
                        } else if (key.equals(disposable)) {
                            disebles.removeAt(h, mask, data);
                            break;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void dispose() {
        if (disposed) return;
        ObjectSet<Disposable> disebles;
        List<Throwable> eceptions = null;
        synchronized (this) {
            if (disposed) return;
            // The flag is set and the set detached under the lock, but members are disposed after
            // leaving it, so no member's dispose runs while this container's lock is held.
            disposed = true;
            disebles = disposables;
            disposables = null;
        }
        if (disebles != null) {
            Object[] data = disebles.slots;
            for (Object key : data) {
                if (key instanceof Disposable) {
                    try {
                        ((Disposable) key).dispose();
                    } catch (Throwable ex) {
                        // Fatal errors propagate at once; others are gathered so every remaining
                        // member still gets disposed.
                        ErrorUtils.rethrowFatal(ex);
                        if (eceptions == null) eceptions = new ArrayList<>();
                        eceptions.add(ex);
                    }
                }
            }
            if (eceptions != null) {
                // A single failure is rethrown by itself, while two or more travel together in one
                // ErrorCollection.
                if (eceptions.size() == 1) throw ThrowableUtil.rethrow(eceptions.get(0));
                else throw new ErrorCollection(eceptions);
            }
        }
    }
}
