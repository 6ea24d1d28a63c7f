/*
 * Binds the main balance card: init sets up a rounded diagonal gradient once per holder, and each
 * bind wires six action buttons and then applies one of three states. The change and placeholder
 * states first call resetAnimation to stop the pulse and restore full button alpha. The detail
 * state shows the loading container, dims the buttons to 0.2, detaches most clicks and restarts a
 * lazily created pulse animator.
 */
package app.ui.adapters

import io.noone.androidwallet.R
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.alerts.DialogClickListener
import app.appearance.ClickListener
import app.dalnelia.ItemClickListener
import app.media.bindBadge
import app.media.hide
import app.media.setEnabledState
import app.media.setTextRes
import app.media.show
import app.portfolio.ui.PortfolioClickListener
import app.portfolio.ui.ViewSupplier
import app.transfer.items.ActionEventB
import app.transfer.items.BalanceCardItem
import app.ui.binding.MainCardBinding
import app.ui.click.ClickDispatcher
import app.meta.Lazies
import kotlin.math.sqrt

class MainCardViewHolder(
    val binding: MainCardBinding,
    val listener: ItemClickListener,
) : BaseViewHolder(binding.root) {

    /**
     * Created on first use from a supplier of kind 3, and the cast assumes it is an Animator.
     */
    @Suppress("UNCHECKED_CAST")
    val pulseAnimator = Lazies.create(ViewSupplier(this, 3)) as Lazy<android.animation.Animator>

    init {
        binding.root.apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            val radius = resources.getDimensionPixelOffset(R.dimen.main_card_corner_radius)
            background = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(0xFF27B3EF.toInt(), 0xFFBB2AFF.toInt())
            ).apply {
                setGradientCenter(0.5f, 0.5f)
                // sqrt(2) × 0.5 ≈ 0.707 is half a unit square's diagonal, the distance from the
                // 0.5, 0.5 centre to a corner.
                gradientRadius = sqrt(2.0).toFloat() * 0.5f
                // Eight values give an x and y radius for each corner, all the same dimension, so
                // the four corners round equally.
                cornerRadii = FloatArray(8) { radius.toFloat() }
            }
        }
    }

    override fun bind(item: ActionEventB) {
        if (item !is BalanceCardItem) return
        val u = binding
        // All six listeners are set again on each bind, so clicks the detail state cleared return
        // when the holder is rebound in another state. The tertiary button's listener is never
        // cleared.
        u.primaryButton.setOnClickListener(DialogClickListener(this, 2))
        u.secondaryButton.setOnClickListener(app.qualatia.DialogClickListener(this, 2))
        u.tertiaryButton.setOnClickListener(app.qualatia.RetryClickListener(this, 1))
        u.quaternaryButton.setOnClickListener(ClickDispatcher(this, 2))
        u.quinaryButton.setOnClickListener(PortfolioClickListener(this, 1))
        u.closeButton.setOnClickListener(ClickListener(this, 2))
        when (item) {
            is BalanceCardItem.BalanceChangeCard -> {
                // Stops any pulse left from a detail bind of this recycled holder and brings
                // button alpha back to 1.
                resetAnimation()
                u.closeButton.setImageResource(R.drawable.ic_notification)
                u.container.show()
                u.placeholder.hide()
                u.arrow.hide()
                u.subtitle.show()
                u.titleText.show()
                val icon = u.iconView
                val iconRes = item.changePercent
                // A null value hides the icon, so a recycled holder doesn't keep the previous
                // image.
                if (iconRes == null) {
                    icon.hide()
                } else {
                    icon.show()
                    icon.setImageResource(iconRes)
                }
                u.titleText.text = item.balance
                u.valueText.setTextRes(item.titleRes)
                u.valueText.text = item.balanceChangeText
                bindBadge(item.changeIcon, u.container)
                u.primaryButton.setEnabledState(item.enabled)
                u.tertiaryButton.setEnabledState(item.showBadge)
              }
            is BalanceCardItem.BalanceCardPlaceholder -> {
                resetAnimation()
                u.closeButton.setImageResource(R.drawable.ic_visibility_off)
                u.titleText.hide()
                u.container.hide()
                u.arrow.show()
                u.subtitle.show()
                u.placeholder.show()
              }
            is BalanceCardItem.BalanceCardDetail -> {
                u.loadingContainer.root.show()
                u.titleText.hide()
                u.arrow.hide()
                u.placeholder.hide()
                u.subtitle.hide()
                u.container.hide()
                u.primaryButton.setOnClickListener(null)
                u.secondaryButton.setOnClickListener(null)
                u.closeButton.setOnClickListener(null)
                u.quaternaryButton.setOnClickListener(null)
                u.quinaryButton.setOnClickListener(null)
                u.primaryButton.alpha = 0.2f
                u.secondaryButton.alpha = 0.2f
                u.tertiaryButton.alpha = 0.2f
                u.closeButton.alpha = 0.2f
                u.quinaryButton.alpha = 0.2f
                u.quaternaryButton.alpha = 0.2f
                // Cancelling before starting restarts the pulse from its beginning if it is
                // already running.
                pulseAnimator.value.apply {
                    cancel()
                    start()
                }
              }
            else -> {}
        }
    }

    /**
     * Undoes the detail state's dimming, pulse and loading container. The click listeners that
     * state cleared are restored by bind, not here.
     */
    fun resetAnimation() {
        pulseAnimator.value.cancel()
        binding.primaryButton.alpha = 1f
        binding.secondaryButton.alpha = 1f
        binding.tertiaryButton.alpha = 1f
        binding.closeButton.alpha = 1f
        binding.quinaryButton.alpha = 1f
        binding.quaternaryButton.alpha = 1f
        binding.loadingContainer.root.hide()
    }
}
