/*
 * Binds a control row whose look depends on the kind of ControlRvModel. Because holders are
 * reused, each bind first resets the shared state: the click listener, the background for the
 * selection mode, the transparent icon and container, and the cancelled chevron animation. It then
 * sets the title and applies the branch for the kind: an action row that responds to clicks, an
 * animated chevron row placed by selection mode, or a plain row.
 */
package app.ui.control

import androidx.constraintlayout.widget.ConstraintLayout
import alerts2.ControlRvModel.ChevronWithActionRvModel
import alerts2.ControlRvModel
import alerts2.ControlRvModel.PlainControlRvModel
import alerts2.ControlRvModel.SecondaryControlRvModel
import app.alertdetails.PmForwardRefTwo
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.hide
import app.media.paintSelectionRootBackgroundColor
import app.media.show
import app.media.transparent
import app.media.createChevronAnimatorSet
import layout.OrientationModel as RowControlMode
import io.noone.androidwallet.databinding.ViewPersonalDetailsItemBinding as ChevronControlBinding

internal class ChevronControlViewHolder(
    private val binding: ChevronControlBinding,
    private val onControlChevronClickListener: PmForwardRefTwo
) : BaseViewHolder(binding.root) {

    /** The chevron row's click, taking the row's category (app.home.ClickHandler's default kind calls it). */
    @JvmField val chevronClickListener: PmForwardRefTwo = onControlChevronClickListener

    /**
     * Built on first use from the container's children at that moment; children added later are
     * not animated.
     */
    private val chevronAnimator = lazy { createChevronAnimatorSet(with(binding.animatedContainer) { (0 until childCount).map(::getChildAt) }) }

    override fun bind(item: LoadingItemModel) {
        if (item !is ControlRvModel) return
        with(binding.root) {
            setOnClickListener(null)
            paintSelectionRootBackgroundColor(item.selectionMode)
        }
        with(binding.leadingIcon) {
            transparent()
        }
        // Cancelling on every bind stops a recycled row from running the previous item's
        // animation.
        chevronAnimator.value.cancel()
        with(binding.animatedContainer) {
            transparent()
        }
        binding.title.text = item.title
        when (item) {
            is ChevronWithActionRvModel -> {
                binding.leadingIcon.transparent()
                binding.actionIcon.show()
                binding.actionText.text = item.action
                // The click passes the item's category as it was at bind time.
                binding.root.setOnClickListener { onControlChevronClickListener.invoke(item.category) }
            }
            is SecondaryControlRvModel -> {
                binding.actionIcon.hide()
                binding.actionText.text = null
                chevronAnimator.value.start()
                (binding.animatedContainer.layoutParams as ConstraintLayout.LayoutParams).verticalBias = when (item.selectionMode) {
                    RowControlMode.SINGLE -> 0.7f
                    RowControlMode.TOP -> 0.5f
                    RowControlMode.MIDDLE -> 0.4f
                    RowControlMode.BOTTOM -> 0.8f
                }
                binding.animatedContainer.show()
            }
            is PlainControlRvModel -> {
                binding.actionIcon.hide()
                binding.actionText.text = null
            }
        }
    }
}
