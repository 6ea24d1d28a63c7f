/*
 * Binds a settings-list row that shows either a blinking placeholder or a highlighted copy action,
 * depending on which TextItem subtype arrives. The holder keeps one AnimatorSet across binds, and
 * each bind cancels the previous animation before it starts or hides anything. This matters
 * because a recycled holder can be rebound from one subtype to the other.
 */
package app.settings.ui

import io.noone.androidwallet.R
import android.animation.AnimatorSet
import app.media.resolveThemeAttr as resolveColorAttr
import databinding.BalanceItemBinding
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.settings4.SettingsFragment
import app.media.animateAlpha as blinkAnimator
import app.media.hide as gone
import app.media.highlightText as highlight
import app.media.show

class BalanceItemViewHolder(
    val binding: BalanceItemBinding,
    val listener: SettingsFragment,
): BaseViewHolder(binding.root) {

    val textColor = binding.root.context.resolveColorAttr(android.R.attr.textColorSecondary)
    val label: String = binding.root.context.getString(R.string.signup_actions_copy)

    /**
     * Holds only the most recent blink animation, so that a later bind of either subtype can
     * cancel it. With repeatCount -1 it never ends on its own.
     */
    var animator: AnimatorSet? = null

    /** The settings screen the row belongs to (app.fee.FeeClickHandler: the copy click's context). */
    val fragment: SettingsFragment get() = listener


    override fun bind(item: LoadingItemModel) {
        // Items that are not TextItem leave the row exactly as it was last bound.
        if (item is TextItem) {
            when (item) {
                is TextItem.SpacerTextItem -> {
                    binding.animatedView.show()
                    binding.actionView.gone()
                    binding.label.text = null
                    binding.actionView.setOnClickListener(null)
                    // Cancel before replacing; otherwise a rebound spacer would leave the old
                    // endless animation running with no reference left to stop it.
                    animator?.cancel()
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(binding.animatedView.blinkAnimator(0.4f, repeatCount = -1))
                    animatorSet.duration = 700L
                    animator = animatorSet
                    animatorSet.start()
                }

                is TextItem.BlankTextItem -> {
                    binding.animatedView.gone()
                    binding.actionView.show()
                    binding.label.text = null
                    // The label is highlighted inside the formatted text using the secondary text
                    // color, which is resolved once when the holder is constructed.
                    binding.actionView.text = binding.root.context.getString(R.string.signup_actions_share, null, label).highlight(label, textColor)
                    binding.actionView.setOnClickListener(CopyClickListener(this))
                    // Stops any blink left over from an earlier spacer bind, because the animated
                    // view is now hidden.
                    animator?.cancel()
                }
            }

        }
    }
}
