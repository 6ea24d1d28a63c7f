/*
 * One passcode option row; a null description hides the description view.
 */
package app.passcode

import Id.LockOption

data class PasscodeOptionViewItem(
  val name: String,
  val isSelected: Boolean,
  val description: String?,
  val lockOption: LockOption
)
