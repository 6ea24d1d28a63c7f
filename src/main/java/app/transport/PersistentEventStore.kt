package app.transport

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper

/**
 * The datatransport event database (app.wallet.AmountPolicy.get builds one): the served transport-runtime's SchemaManager,
 * package-private there, built and read by reflection.
 */
class PersistentEventStore(context: Context, version: Int, name: String) {
    /** The database helper: SchemaManager(context, name, version). */
    val helper: SQLiteOpenHelper = constructor.newInstance(context, name, version) as SQLiteOpenHelper

    companion object {
        private val schemaManager =
            Class.forName("com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager")
        private val constructor = schemaManager
            .getDeclaredConstructor(Context::class.java, String::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }

        /** SchemaManager.SCHEMA_VERSION: the schema the served library writes. */
        @JvmField
        val DATABASE_VERSION: Int = schemaManager.getDeclaredField("SCHEMA_VERSION").apply { isAccessible = true }.getInt(null)
    }
}
