package app.assets.rx

import app.asset4.AssetCategory
import app.asset4.CoinType
import app.base3.WalletListItem

/**
 * Filter shown in the wallet list; either asset kind or balance state selects which wallets
 * appear.
 */
sealed class WalletFilter {
    /**
     * All three fields default to null.
     */
    data class AssetKindBased(
        val category: AssetCategory? = null,
        val family: CoinType? = null,
        val chainId: Long? = null
    ) : WalletFilter()

    /**
     * Defaults to Detected balances when no type is given.
     */
    data class BalanceBased(
        val balanceType: WalletListItem.BalanceType = WalletListItem.BalanceType.Detected
    ) : WalletFilter()
}
