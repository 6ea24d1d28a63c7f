package app.exchange.ui

import androidx.recyclerview.widget.RecyclerView
import exchange2.ExchangeGetInputModel
import exchange2.ExchangeSendInputModel
import exchange2.ExchangeSwapEpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import jp.wasabeef.recyclerview.animators.BaseItemAnimator

class SwapItemAnimator : BaseItemAnimator() {

    companion object {
        // Only Epoxy holders of models other than the exchange inputs and the swap model are animated
        @JvmStatic
        fun shouldSkipAnimation(holder: RecyclerView.ViewHolder): Boolean {
            // Holders outside Epoxy are never animated.
            if (holder !is EpoxyViewHolder) return true
            return holder.model is ExchangeGetInputModel ||
                    holder.model is ExchangeSendInputModel ||
                    holder.model is ExchangeSwapEpoxyModel
        }
    }

    /**
     * Fades an added item in to full opacity using the base class's add duration.
     */
    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        if (shouldSkipAnimation(holder)) return
        holder.itemView.animate().apply {
            alpha(1f)
            duration = addDuration
            // Assigns the animator's own current interpolator back to it, so the base animator's
            // interpolator is not applied here.
            interpolator = interpolator
            setListener(DefaultAddAnimatorListener(holder))
            startDelay = 0L
        }.start()
    }

    /**
     * Fades a removed item out using the remove duration.
     */
    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        if (shouldSkipAnimation(holder)) return
        holder.itemView.animate().apply {
            alpha(0f)
            duration = removeDuration
            interpolator = interpolator
            setListener(DefaultRemoveAnimatorListener(holder))
            startDelay = 0L
        }.start()
    }

    /**
     * Starts an item at zero opacity so the fade-in in animateAddImpl has something to animate; skipped holders
     * keep their alpha.
     */
    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        if (shouldSkipAnimation(holder)) return
        holder.itemView.alpha = 0f
    }
}
