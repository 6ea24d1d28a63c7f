/*
 * DiffUtil callback for the passcode option list. Two items match only when name, description and
 * selection are all equal. Matched items always count as having unchanged contents, and lockOption
 * is never compared.
 */
package app.passcode

import androidx.recyclerview.widget.DiffUtil

internal class PasscodeOptionDiffCallback : DiffUtil.ItemCallback<PasscodeOptionViewItem>() {

  override fun areItemsTheSame(
    oldItem: PasscodeOptionViewItem,
    newItem: PasscodeOptionViewItem
  ): Boolean =
    newItem.name == oldItem.name
        && newItem.description == oldItem.description
        && newItem.isSelected == oldItem.isSelected

  override fun areContentsTheSame(
    oldItem: PasscodeOptionViewItem,
    newItem: PasscodeOptionViewItem
  ): Boolean = true
}
