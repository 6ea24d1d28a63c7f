package app.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.function.Consumer

/**
 * Runs a DAO's shared UPDATE/DELETE statement once: takes it from its holder, binds the arguments,
 * executes it inside a transaction and hands it back to the holder, also when it fails.
 */
object SharedStatements {
    @JvmStatic
    fun executeUpdateDelete(database: RoomDatabase, holder: SharedSQLiteStatement, bind: Consumer<SupportSQLiteStatement>): Int {
        val statement = holder.acquire()
        try {
            bind.accept(statement)
            database.beginTransaction()
            try {
                val rows = statement.executeUpdateDelete()
                database.setTransactionSuccessful()
                return rows
            } finally {
                database.endTransaction()
            }
        } finally {
            holder.release(statement)
        }
    }
}
