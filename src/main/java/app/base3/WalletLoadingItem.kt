/*
 * A loading row for one wallet in the wallet list.
 */
package app.base3

import app.list.LoadingItemModel
import app.list.Typed

class WalletLoadingItem(
  val walletId: Long
) : BaseController() {

  override val content: Typed get() = WalletListItemType.WALLET_LOADING

  /**
   * Only another loading row with the same walletId counts as the same row.
   */
  override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
    return (newItem as? WalletLoadingItem)?.walletId == walletId
  }
}
