/*
 * Upgrades the database from version 6 to 7 by dropping the assets table and recreating it with an
 * added non-null family_name column. No rows are copied across, so every stored asset is lost.
 * Before it touches the schema, it overwrites the "assets_hash" entry in the private "app_mode"
 * preferences with an empty string.
 */
package app.db.migrations

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AssetFamilyNameMigration(val context: Context) : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background. The entry therefore stays changed even if a later SQL statement throws and
        // the migration fails.
        context.getSharedPreferences("app_mode", Context.MODE_PRIVATE)
            .edit()
            .putString("assets_hash", "")
            .apply()
        database.execSQL("DROP TABLE IF EXISTS `assets`")
        // These are the same columns as the 5-to-6 layout plus family_name. Because the table was
        // just dropped, IF NOT EXISTS always creates it here.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `assets` (`id_credential` INTEGER NOT NULL, " +
                    "`id` TEXT NOT NULL, `asset_name` TEXT NOT NULL, `shortname` TEXT NOT NULL, " +
                    "`asset_decimals` INTEGER NOT NULL, `contract` TEXT NOT NULL, `family` TEXT NOT NULL, " +
                    "`category` TEXT NOT NULL, `dark_logo` TEXT, `light_logo` TEXT, " +
                    "`asset_index` INTEGER NOT NULL, `asset_is_cashback` INTEGER NOT NULL, " +
                    "`evm_chain_id` INTEGER, `evm_family` TEXT, `evm_chain_icon_dark` TEXT, " +
                    "`evm_chain_icon_light` TEXT, `evm_family_shortname` TEXT, " +
                    "`evm_family_fullname` TEXT, `parent_asset_id` TEXT NOT NULL, " +
                    "`status` TEXT NOT NULL, `family_name` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_assets_id_credential` ON `assets` (`id_credential`)")
    }
}
