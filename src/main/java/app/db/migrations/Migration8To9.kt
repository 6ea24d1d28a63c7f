/*
 * Room migration from schema 8 to 9. It clears `assets_hash` in the `app_mode` preferences, as the
 * 7-to-8 step does, and adds `detected_asset_balance`. That table is keyed by
 * (`detected_asset_id`, `account_id`), and its rows cascade away when the owning credential is
 * deleted.
 */
package app.db.migrations

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To9(private val context: Context) : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {

        context.getSharedPreferences("app_mode", Context.MODE_PRIVATE).edit().putString(
            "assets_hash", ""
        ).apply()

        database.execSQL("CREATE TABLE IF NOT EXISTS `detected_asset_balance` (`detected_asset_id` TEXT NOT NULL, `balance` TEXT NOT NULL, `account_id` INTEGER NOT NULL, `wallet_id` TEXT NOT NULL, `credential_id` INTEGER NOT NULL, `balance_fiat` TEXT NOT NULL, PRIMARY KEY(`detected_asset_id`, `account_id`), FOREIGN KEY(`credential_id`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    }
}
