package app.testing

import io.noone.androidwallet.data.database.AppDatabase

/** Shared set-up of the DAO tests: one credentials row (id_credential 1), which the wallet tables reference. */
fun AppDatabase.insertCredentialRow() {
    openHelper.writableDatabase.execSQL("INSERT INTO credentials (profile_email, seed, mnemonic, alias, user_id, backup_status, backup_google_status, backup_google_status_file_name, backup_status_reset_required, pin, balance, is_biometric_enabled, balance_change_percent, balance_change_fiat, kyc_level, kyc_level_filter) VALUES ('a', x'00', '', '', '', 0, 0, '', 0, '', '', 0, '0', '', 0, 0)")
}
