/*
 * Binds an action card as either a pulsing progress view or a clickable button. With showButton
 * true, the progress view shows and pulses after a delay picked by the card's action, and the
 * button loses its click. Otherwise the button shows with a click proxy carrying the item, and any
 * pulse is cancelled. The animatorSet field carries the running pulse between binds of the same
 * recycled holder.
 */
package app.ui.adapters

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import exchange.ClickListener as ClickProxy
import app.dalnelia.ItemClickListener
import app.media.animateAlpha
import app.media.hide
import app.media.show
import app.transfer.items.ActionCardItem
import app.transfer.items.ActionEventB
import app.transfer.items.HomeAction
import app.ui.binding.ProgressBinding

open class ProgressViewHolder(
    val binding: ProgressBinding,
    val baseMainScreenListener: ItemClickListener,
) : BaseViewHolder(binding.root) {

    var animatorSet: AnimatorSet? = null

    override fun bind(item: ActionEventB) {
        val cardItem = item as ActionCardItem
        binding.buttonView.text = cardItem.buttonText
        binding.titleView.text = cardItem.titleText
        if (cardItem.showButton) {
            binding.progressView.show()
            binding.buttonView.hide()
            // OPEN waits 300 ms, OPEN_MINIATURE starts at once and SHOW waits 600 ms.
            val start = when (cardItem.action) {
                HomeAction.OPEN -> 300L
                HomeAction.OPEN_MINIATURE -> 0L
                HomeAction.SHOW -> 600L
            }
            val animatorSet = AnimatorSet().apply {
                playTogether(
                    binding.progressView.animateAlpha(
                        alpha = 0.4f,
                        repeatMode = ValueAnimator.REVERSE,
                        repeatCount = ValueAnimator.INFINITE
                    )
                )
                // The set's duration applies to the child too, so each swing toward alpha 0.4 and
                // back takes 700 ms, repeating until cancelled.
                duration = 700L
                startDelay = start
            }
            // Kept so a later bind without the button can cancel it; a previous set is
            // cancelled before replacement.
            this.animatorSet?.cancel()
            this.animatorSet = animatorSet
            animatorSet.start()
            binding.buttonView.setOnClickListener(null)
        } else {
            binding.buttonView.show()
            binding.progressView.hide()
            animatorSet?.cancel()
            binding.buttonView.setOnClickListener(ClickProxy(2, this, item))
        }
    }
}
