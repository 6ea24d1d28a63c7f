package dialogs

import androidx.recyclerview.widget.RecyclerView

internal class MarketItemAnimator : Yn.a_2() {

    /**
     * Loading rows slide back into place and fade in at once. Other rows only fade in, after the
     * delay from x(holder).
     */
    override fun r(holder: RecyclerView.ViewHolder) {
        val isLoadingViewHolder = holder is LoadingViewHolder
        val itemView = holder.itemView
        if (isLoadingViewHolder) {
            val animation = itemView.animate()
            animation.translationY(0f)
                .alpha(1f)
                .setDuration(addDuration)
                .setInterpolator(animation.interpolator)
                .setListener(Yn.a_2.c_2(holder))
                .setStartDelay(0L)
            animation.start()
        } else {
            val animation = itemView.animate()
            animation.alpha(1f)
                .setDuration(addDuration)
                .setInterpolator(animation.interpolator)
                .setListener(Yn.a_2.c_2(holder))
                .setStartDelay(x(holder))
            animation.start()
        }
    }

    /**
     * Rows fade out on removal, each delayed by y(holder).
     */
    override fun s(holder: RecyclerView.ViewHolder) {
        val animation = holder.itemView.animate()
        animation.alpha(0f)
            .setDuration(removeDuration)
            .setInterpolator(animation.interpolator)
            .setListener(Yn.a_2.d_2(holder))
            .setStartDelay(y(holder))
        animation.start()
    }

    /**
     * Sets the start state before the add animation. A loading row 80px high starts at -20px, and
     * every row starts fully transparent.
     */
    override fun z(holder: RecyclerView.ViewHolder) {
        val isLoadingViewHolder = holder is LoadingViewHolder
        val itemView = holder.itemView
        if (isLoadingViewHolder) {
            val height = itemView.height.toFloat()
            itemView.translationY = -height * 0.25f
            itemView.alpha = 0f
        } else {
            itemView.alpha = 0f
        }
    }

}
