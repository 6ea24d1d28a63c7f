/*
 * Models text rows that carry no data; two rows are the same item exactly when they are the same
 * subclass, and both subclasses report ItemType.TEXT.
 */
package app.settings.ui

import app.list.LoadingItemModel
import app.list.Typed

sealed class TextItem : LoadingItemModel() {
  class BlankTextItem : TextItem() {
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
      return newItem is BlankTextItem
    }
  }
  class SpacerTextItem : TextItem() {
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
      return newItem is SpacerTextItem
    }
  }
  override val content: Typed
    get() = ItemType.TEXT
}
