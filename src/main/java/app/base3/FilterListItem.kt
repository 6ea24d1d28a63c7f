package app.base3

import app.assets.rx.WalletFilter

/**
 * One filter chip; an empty badge is the default when there is nothing to show.
 */
data class FilterListItem(
  val name: String,
  val filterType: WalletFilter,
  val isActive: Boolean = false,
  val badge: String = ""
) {
  /** The same chip, marked active or not. */
  fun withActive(active: Boolean) = copy(isActive = active)
}
