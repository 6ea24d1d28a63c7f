package app.db

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs a list of SQL statements one after another on the same database, in the given order. Used by
 * the schema creation and the migrations, which group their statements.
 */
object SqlBatch {
    @JvmStatic
    fun execute(db: SupportSQLiteDatabase, vararg statements: String) {
        for (statement in statements) {
            db.execSQL(statement)
        }
    }

    /** The same run under the name the migrations call. */
    @JvmStatic
    fun execAll(db: SupportSQLiteDatabase, vararg statements: String) = execute(db, *statements)
}
