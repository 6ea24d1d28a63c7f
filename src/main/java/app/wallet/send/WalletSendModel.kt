package app.wallet.send

import app.models.Balance

/**
 * Subtitle and balance may be null; the other fields are required.
 */
class WalletSendModel(
    val title: String,
    val addressTitle: String,
    val walletName: String,
    val walletShortName: String,
    val subtitle: String?,
    val balance: Balance?,
    val fiatShortName: String,
)
