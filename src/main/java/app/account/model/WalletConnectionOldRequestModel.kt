/*
 * Pairs a temporary token with a wallet id; kotlinx.serialization requires both.
 */
package app.account.model

import kotlinx.serialization.Serializable

@Serializable
data class WalletConnectionOldRequestModel(
    val temporaryToken: String,
    val walletId: String,
)
