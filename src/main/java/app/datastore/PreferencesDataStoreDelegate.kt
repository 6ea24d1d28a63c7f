/*
 * A property delegate that creates one DataStoreImpl per delegate instance the first time it is
 * read. The store is backed by a preferences file whose path comes from name. Its migrations are
 * produced once from the application context. When no corruption handler is given, it uses a no-op
 * handler. Later reads return that same store, whatever Context they receive.
 */
package app.datastore

import android.content.Context
import data.core.DataMigration
import data.core.DataStoreFactory
import data.core.MigrationWrapper
import data.preferences.DataStoreImpl
import data.preferences.Preferences
import data.preferences.PreferencesFileStorage
import data.store.NoOpCorruptionHandler
import data.store.ProducerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class PreferencesDataStoreDelegate(
    val name: String,
    private val corruptionHandler: ProducerAdapter<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStoreImpl> {

    /**
     * Volatile makes a store created under the lock visible to readers on the lock-free fast path.
     */
    @Volatile
    private var INSTANCE: DataStoreImpl? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>) =
        INSTANCE ?: synchronized(lock) {
            // This second check, inside the lock, stops a thread that waited on the lock from
            // building a second store.
            if (INSTANCE == null) {
                val applicationContext = thisRef.applicationContext
                INSTANCE = DataStoreImpl(
                    delegate = DataStoreFactory(
                        producerDemo = PreferencesFileStorage(
                            produceFile = DataStoreFileProvider(
                                applicationContext,
                                this
                            )
                        ),
                        migrationWrappers = listOf(MigrationWrapper(produceMigrations(applicationContext), null)),
                        corruptionHandler = corruptionHandler ?: NoOpCorruptionHandler(),
                        scope = scope
                    )
                )
            }

            return@synchronized INSTANCE!!
        }
}
