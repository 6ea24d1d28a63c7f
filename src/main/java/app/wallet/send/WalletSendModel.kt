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
) {
    /** The send screen's header and amount hints (app.selector.ui.ActionDispatcher's fill of the send screen): the
     *  wallet's formatted balance as its amount, its title as its label, the fiat and the coin short names as the two
     *  amount fields' hints. */
    val fiatAmount: String get() = subtitle.orEmpty()
    val label: String get() = title
    val fiatHint: String get() = fiatShortName
    val cryptoHint: String get() = walletShortName
}
