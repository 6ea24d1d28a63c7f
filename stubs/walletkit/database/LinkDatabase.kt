// Stand-in for the WalletConnect SDK's link-mode storage (the SDK is not served), under the name the first commit's app.storage2 files import; over SupportSQLite, parameters 1-based.
package database

import androidx.sqlite.db.SupportSQLiteDatabase
import sqlbinding.SqlArgument
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A database of the dapp-connection storage run through its [driver]; after a write, [notifyQueries] tells the
 * listeners of the written tables to read again.
 */
abstract class LinkDatabase(val driver: Driver) {

    private val listeners = HashMap<String, CopyOnWriteArrayList<Runnable>>()

    /** Calls [listener] after each write that notifies [table]. */
    fun addListener(table: String, listener: Runnable) {
        synchronized(listeners) { listeners.getOrPut(table) { CopyOnWriteArrayList() }.add(listener) }
    }

    /** Tells the listeners of [tables] that the statement [identifier] changed them. */
    fun notifyQueries(identifier: Int, tables: Array<String>) {
        val toNotify = synchronized(listeners) { tables.flatMap { listeners[it].orEmpty() } }
        toNotify.forEach { it.run() }
    }

    /** Runs the statements on one SQLite database. */
    class Driver(private val database: SupportSQLiteDatabase) {
        /** Runs a write with its argument bound; gives the number of rows it changed. */
        fun execute(identifier: Int, sql: String, argument: SqlArgument): Long {
            val statement = database.compileStatement(sql)
            argument.bind(statement)
            return statement.executeUpdateDelete().toLong()
        }
    }
}
