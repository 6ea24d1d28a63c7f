/*
 * Recreates fiat_currencies for the version step passed in and discards any stored rows. It then
 * indexes the table by id_credential for lookups by credential.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class FiatCurrenciesMigration(fromVersion: Int, toVersion: Int) : Migration(fromVersion, toVersion)
{
    override fun migrate(db: SupportSQLiteDatabase)
    {
        db.execSQL("DROP TABLE IF EXISTS `fiat_currencies`")
        // fiat_name is the whole primary key, so two credentials cannot each hold a currency with
        // the same name. The two logo columns are the only nullable ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fiat_currencies` (`id_credential` INTEGER NOT NULL, `fiat_name` TEXT NOT NULL, `fiat_short_name` TEXT NOT NULL, `fiat_symbol` TEXT NOT NULL, `fiat_to_usd_rate` TEXT NOT NULL, `fiat_light_logo` TEXT, `fiat_dark_logo` TEXT, `fiat_is_selected` INTEGER NOT NULL, PRIMARY KEY(`fiat_name`), FOREIGN KEY(`id_credential`) REFERENCES `credentials`(`id_credential`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_fiat_currencies_id_credential` ON `fiat_currencies` (`id_credential`)")
    }
}
