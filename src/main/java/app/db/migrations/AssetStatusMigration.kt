/*
 * Upgrades the database from version 5 to 6 by dropping the assets table and recreating it with a
 * non-null status column, which discards every existing asset row. As in the 6-to-7 step, it first
 * overwrites the "assets_hash" preference entry.
 */
package app.db.migrations

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AssetStatusMigration(
    val context: Context
) : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        context.getSharedPreferences("app_mode", Context.MODE_PRIVATE)
            .edit()
            .putString("assets_hash", "")
            .apply()
        database.execSQL("DROP TABLE IF EXISTS `assets`")
        // ON DELETE CASCADE on id_credential removes a credential's assets when its credentials
        // row is deleted. The index that follows serves lookups by that column.
        database.execSQL("CREATE TABLE IF NOT EXISTS `assets` (`id_credential` INTEGER NOT NULL, `id` TEXT NOT NULL, `asset_name` TEXT NOT NULL, `shortname` TEXT NOT NULL, `asset_decimals` INTEGER NOT NULL, `contract` TEXT NOT NULL, `family` TEXT NOT NULL, `category` TEXT NOT NULL, `dark_logo` TEXT, `light_logo` TEXT, `asset_index` INTEGER NOT NULL, `asset_is_cashback` INTEGER NOT NULL, `evm_chain_id` INTEGER, `evm_family` TEXT, `evm_chain_icon_dark` TEXT, `evm_chain_icon_light` TEXT, `evm_family_shortname` TEXT, `evm_family_fullname` TEXT, `parent_asset_id` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_assets_id_credential` ON `assets` (`id_credential`)")
    }
}
