package app.exchange.ui

import androidx.recyclerview.widget.RecyclerView
import exchange2.ExchangeGetInputModel
import exchange2.ExchangeSendInputModel
import exchange2.ExchangeSwapEpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder

class SwapItemAnimator : Yn.a_2() {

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
     * Fades an added item in to full opacity using the base class duration c.
     */
    override fun r(holder: RecyclerView.ViewHolder) {
        if (shouldSkipAnimation(holder)) return
        holder.itemView.animate().apply {
            alpha(1f)
            duration = c
            // Assigns the animator's own current interpolator back to it, so the base animator's
            // interpolator is not applied here.
            interpolator = interpolator
            setListener(Yn.a_2.c_2(holder))
            startDelay = 0L
        }.start()
    }

    /**
     * Fades a removed item out using duration d.
     */
    override fun s(holder: RecyclerView.ViewHolder) {
        if (shouldSkipAnimation(holder)) return
        holder.itemView.animate().apply {
            alpha(0f)
            duration = d
            interpolator = interpolator
            setListener(Yn.a_2.d_2(holder))
            startDelay = 0L
        }.start()
    }

    /**
     * Starts an item at zero opacity so the fade-in in r has something to animate; skipped holders
     * keep their alpha.
     */
    override fun z(holder: RecyclerView.ViewHolder) {
        if (shouldSkipAnimation(holder)) return
        holder.itemView.alpha = 0f
    }
}
