/*
 * Models a button row without a second text line, reported as ItemType.SINGLE_BUTTON, which counts
 * as the same item only when its text, icon and identifier match.
 */
package app.settings.ui

import app.list.LoadingItemModel
import app.list.Typed

class SingleButtonItem(
  override val text: String,
  override val position: Int,
  override val identifier: ListItem
) :
  ButtonItem(text, position, identifier, "") {
  /**
   * Always empty, so the secondText comparison below never separates two SingleButtonItems.
   */
  override val secondText = ""

  override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
    return newItem is SingleButtonItem
      && newItem.position == position
      && newItem.text == text
      && newItem.secondText == secondText
      && newItem.identifier == identifier
  }

  override val content: Typed
    get() = ItemType.SINGLE_BUTTON
}
