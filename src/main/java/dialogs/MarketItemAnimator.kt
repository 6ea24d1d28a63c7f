/*
 * Customises RecyclerView item animations. The pre-add step sets the start state that the add step
 * animates from: placeholder holders sit a quarter of their height higher and transparent, then
 * slide down and fade in together with no delay. Other rows only fade in after the base animator's
 * add delay. Removal fades every row out after its remove delay.
 */
package dialogs

import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.recyclerview.animators.BaseItemAnimator

internal class MarketItemAnimator : BaseItemAnimator() {

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val isLoadingViewHolder = holder is LoadingViewHolder
        val itemView = holder.itemView
        if (isLoadingViewHolder) {
            val animation = itemView.animate()
            // Passing the animator's own current interpolator keeps whichever one it already has.
            animation.translationY(0f)
                .alpha(1f)
                .setDuration(addDuration)
                .setInterpolator(animation.interpolator)
                .setListener(DefaultAddAnimatorListener(holder))
                .setStartDelay(0L)
            animation.start()
        } else {
            val animation = itemView.animate()
            animation.alpha(1f)
                .setDuration(addDuration)
                .setInterpolator(animation.interpolator)
                .setListener(DefaultAddAnimatorListener(holder))
                .setStartDelay(getAddDelay(holder))
            animation.start()
        }
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        // Each listener is the base animator's default one for that holder, built in fresh for
        // every animation.
        val animation = holder.itemView.animate()
        animation.alpha(0f)
            .setDuration(removeDuration)
            .setInterpolator(animation.interpolator)
            .setListener(DefaultRemoveAnimatorListener(holder))
            .setStartDelay(getRemoveDelay(holder))
        animation.start()
    }

    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        val isLoadingViewHolder = holder is LoadingViewHolder
        val itemView = holder.itemView
        if (isLoadingViewHolder) {
            val height = itemView.height.toFloat()
            // For a 200 px row this starts at -50 px, and animateAddImpl brings it back to 0.
            itemView.translationY = -height * 0.25f
            itemView.alpha = 0f
        } else {
            itemView.alpha = 0f
        }
    }

}
