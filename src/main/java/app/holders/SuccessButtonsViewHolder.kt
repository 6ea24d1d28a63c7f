/*
 * Binds a SuccessButtonsListItem to a pair of buttons. The primary button shows negativeText and
 * calls supportClick. The secondary button shows positiveText and gets a TrackingClickListener
 * holding this holder and kind 1. okayClick is stored as onContinueClick, a () -> Unit, so
 * ApproveDependencies must be usable as that function type.
 */
package app.holders

import app.core.ApproveDependencies
import app.core.ApproveFactories
import app.ui.TrackingClickListener
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.ui.binding.ButtonPairBinding
import app.walletconnect.items.SuccessButtonsListItem

internal class SuccessButtonsViewHolder(
    val binding: ButtonPairBinding,
    @JvmField val okayClick: ApproveDependencies,
    val supportClick: ApproveFactories
) : BaseViewHolder(binding.root) {
    /** The Continue (okay) button's action, as app.swap.DialogClickDispatcher kind 1 runs it. */
    @JvmField
    val onContinueClick: () -> Unit = okayClick

    override fun bind(item: LoadingItemModel) {
        if (item !is SuccessButtonsListItem) return
        binding.run {
            actionButtonPrimary.text = item.negativeText
            actionButtonPrimary.setOnClickListener { supportClick() }
            actionButtonSecondary.run {
                text = item.positiveText
                setOnClickListener(TrackingClickListener(this@SuccessButtonsViewHolder, 1))
            }
        }
    }
}
