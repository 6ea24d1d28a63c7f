/*
 * Runs update transforms while a store initializes. Calls are serialized by the shared mutex, and
 * the flag and cached value are held in refs the caller owns. Once the flag is set, the check
 * rejects further calls.
 */
package datastore

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DataUpdater<T : Any>(
    private val mutex: Mutex,
    private val initialized: Ref.BooleanRef,
    private val valueRef: Ref.ObjectRef<T>,
    private val store: StoreCore<T>
) : InitializerApi<T> {

    override suspend fun updateData(transform: suspend (t: T) -> T): T {
        mutex.withLock {
            check(!initialized.element) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }

            val curData = valueRef.element
            val newData = transform(curData)

            // Writes only when equals sees a change, and caches after writeValue returns.
            if (newData != valueRef.element) {
                store.writeValue(newData)
                valueRef.element = newData
            }

            return valueRef.element
        }
    }
}
