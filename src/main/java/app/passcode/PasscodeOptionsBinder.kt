/*
 * Fills one passcode option row. It sets the label and shows the checkbox only for the selected
 * option. The description view is shown with its text when present and hidden when null. Row
 * clicks, mapped to the row's LockOption, are routed into the presenter's optionClicks action. The
 * payload list is ignored, so every bind repeats the full setup.
 */
package app.passcode

import com.jakewharton.rxbinding4.view.clicks
import Dd.ItemPasscodeOptionBinding
import app.media.hide
import app.media.show
import app.media.setVisibleIf as showIf
import me.dmdev.rxpm.bindTo
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder

internal class PasscodeOptionsBinder(
  private val holder: BindingHolder<PasscodeOptionViewItem, ItemPasscodeOptionBinding>,
  private val fragment: PasscodeOptionsFragment
) : (List<*>) -> Unit {
  override operator fun invoke(it: List<*>) {
    with(holder.binding) {
      passcodeOptionLabel.text = holder.item.name
    }
    with(holder.binding) {
      passcodeOptionCheckbox.showIf(holder.item.isSelected)
      holder.item.description
          ?.let { description ->
            passcodeOptionDescription.show()
            passcodeOptionDescription.text = holder.item.description
          } ?: passcodeOptionDescription.hide()
      // holder.item is read inside map, so each click emits the LockOption of whatever item the
      // holder shows at click time.
      root
          .clicks()
          .map { holder.item.lockOption }
          .bindTo((fragment.presentationModel).optionClicks)
    }
  }
}
