package db

import java.math.BigDecimal

/**
 * Every field has a default, so UserProfile() builds an empty profile; pinLength -1 differs from a
 * real length.
 */
class UserProfile(
    val profileEmail: String = "",
    val seed: Seed = Seed(ByteArray(0)),
    val mnemonic: String = "",
    val alias: String = "",
    val userId: String = "",
    val failedAttempts: Int = 0,
    val biometricEnabled: Boolean = false,
    val notificationsEnabled: Boolean = false,
    val backupGoogleFileName: String = "",
    val autoLock: Boolean = false,
    val pin: String = "",
    val latestBalance: String = "",
    val hideBalance: Boolean = false,
    val balanceChangePercent: BigDecimal = BigDecimal.ZERO,
    val balanceChangeFiat: String = "",
    val pinLength: Int = -1,
    val pinAttempts: Int = 0
) {
    /** The user id, under the name the first commit's FirstItemValueMapper reads it (the Bitcoin send's report names the user). */
    val value: String get() = userId

    /** The user id, the wallet's id at the backend, under the name the first commit's FirstOrValueMapper / FirstLimitValueMapper read it (GateLimitRepository.loadRate asks the backend for today's spending by it). */
    val fiat: String get() = userId

    /** The user's chosen name (alias), under the name app.gateway.WalletSummaryMapper reads it for the profile info. */
    val name: String get() = alias

    /** The profile keeps no avatar picture (no field holds one), so app.gateway.WalletSummaryMapper's profile info gets none. */
    val avatarUrl: String? get() = null

    /** The credential's row id: the id_credential column, which the credentials DAO binds and reads in the failedAttempts slot (app.di2.EmojiEditTextHelper files token summaries under it). */
    val id: Int get() = failedAttempts
}
