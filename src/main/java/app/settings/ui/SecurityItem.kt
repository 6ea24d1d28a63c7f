/*
 * Models a settings row with enabled, checked and highlighted flags, reported as
 * ItemType.SECURITY, which the list can diff by comparing those flags.
 */
package app.settings.ui

import app.list.LoadingItemModel
import app.list.Typed

class SecurityItem(
  val isEnabled: Boolean,
  val isChecked: Boolean,
  val isHighlighted: Boolean
) : LoadingItemModel() {
  val viewType = 3

  /**
   * Two SecurityItems match only when all three flags agree; viewType is the constant 3 on every
   * instance, so that check never tells two of them apart.
   */
  override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
    return newItem is SecurityItem
      && newItem.viewType == viewType
      && newItem.isEnabled == isEnabled
      && newItem.isChecked == isChecked
      && newItem.isHighlighted == isHighlighted
  }

  override val content: Typed
    get() = ItemType.SECURITY
}
