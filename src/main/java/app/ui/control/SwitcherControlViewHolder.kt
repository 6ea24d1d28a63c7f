/*
 * Binds a switcher row by clearing the toggle's change listener and the row's click listener, then
 * painting the root with no selection mode.
 */
package app.ui.control

import app.alertdetails.PmToggleRef
import alerts2.SwitcherItem
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.paintSelectionRootBackgroundColor
import io.noone.androidwallet.databinding.ViewControlSwitcherBinding as SwitchTextBinding

class SwitcherControlViewHolder(
    private val binding: SwitchTextBinding,
    onControlSwitcherClickListener: PmToggleRef,
) : BaseViewHolder(binding.root) {

    override fun bind(item: LoadingItemModel) {
        if (item !is SwitcherItem) return
        // Clearing both listeners stops a recycled row from reporting to an earlier binding.
        binding.toggle.setOnCheckedChangeListener(null)
        with(binding.root) {
            setOnClickListener(null)
            paintSelectionRootBackgroundColor(null)
        }
        // SwitcherItem carries no title or state: the row shows its bare toggle.
    }
}
