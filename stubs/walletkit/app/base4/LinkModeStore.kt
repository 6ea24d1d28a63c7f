// Stand-in for the WalletConnect SDK's link-mode storage (the SDK is not served), under the name the first commit's app.storage2 files import; over SupportSQLite, parameters 1-based.
package app.base4

import androidx.sqlite.db.SupportSQLiteDatabase
import database.LinkDatabase

/** The link-mode storage: the app links of wallets reached by link mode, each stored once (table LinkModeDao). */
class LinkModeStore(database: SupportSQLiteDatabase) : LinkDatabase(Driver(database)) {
    init {
        database.execSQL("CREATE TABLE IF NOT EXISTS LinkModeDao (app_link TEXT NOT NULL PRIMARY KEY)")
    }
}
