package app.dapp

import app.list.LoadingItemModel

/**
 * shouldScrollToTop defaults to false, so plain list updates keep position.
 */
data class DappListUiModel(
  val dappList: List<LoadingItemModel>,
  val shouldScrollToTop: Boolean = false,
) {
    /** The rows, under the name the dapp collection reads them by. */
    val value: List<LoadingItemModel> get() = dappList
}
