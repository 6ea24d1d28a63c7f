// Stand-in for the WalletConnect SDK's link-mode storage (the SDK is not served), under the name the first commit's app.storage2 files import; over SupportSQLite, parameters 1-based.
package sqlbinding

import androidx.sqlite.db.SupportSQLiteProgram

/** One text argument of a statement and the (1-based) parameter it binds to. */
class SqlArgument(@JvmField val value: String?, @JvmField val index: Int) {
    fun bind(program: SupportSQLiteProgram) {
        if (value == null) program.bindNull(index) else program.bindString(index, value)
    }
}
