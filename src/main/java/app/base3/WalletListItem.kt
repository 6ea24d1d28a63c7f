package app.base3

import app.asset4.Asset

/**
 * One asset of the add-assets screen's list (app.assets.rx.ImportPresenter): [selected] when the user holds a wallet
 * of it or has switched it on.
 */
data class WalletListItem(
    val item: Asset,
    val selected: Boolean,
    val balanceType: BalanceType? = null,
) : LoadingItemModel() {
    /** The add-assets list's asset row. */
    override val content: Typed get() = AddWalletsItemType.WALLET

    /** Which balance the list's balance filter (app.assets.rx.WalletFilter.BalanceBased) keeps. */
    enum class BalanceType { Detected }
}
