/*
 * Inflates a view whose root plays a looping rotate animation once attached, and whose refresh
 * wrapper hands its touches to a LoadingTouchListener built on this view. A screen stores its
 * refresh callback in refreshClickListener, and rotationAnimator spins the refresh icon one full
 * turn each time it is started.
 */
package io.noone.ui_components.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import io.noone.ui_components.R
import app.media.LoadingTouchListener

class LoadingErrorView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    private val refreshImageView by lazy { findViewById<ImageView>(R.id.iv_refresh) }
    private val rootConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_root) }
    private val viewRefreshWrapper by lazy { findViewById<LinearLayout>(R.id.view_refresh_wrapper) }

    @JvmField var refreshClickListener: (() -> Unit)? = null
    /**
     * This runs before init, but the listener reads refreshImageView lazily, so the lookup happens
     * only on a tick, after the layout is inflated. One run turns the icon from 0 to 360 degrees
     * in 300 ms with no repeat.
     */
    val rotationAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        addUpdateListener { animator ->
            val rotation = animator.animatedValue as Float
            refreshImageView.rotation = rotation
        }
        duration = 300
        repeatCount = 0
        repeatMode = android.animation.ObjectAnimator.RESTART
    }
    private val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_loop)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_loading_error, this, true)
        viewRefreshWrapper.setOnTouchListener(LoadingTouchListener(this))
    }

    override fun onAttachedToWindow() {
        rootConstraintLayout.startAnimation(rotateAnimation)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Stops the icon's spin if it is still running when the view leaves the window.
        rotationAnimator.cancel()
        super.onDetachedFromWindow()
    }

    fun setRefreshClickListener(listener: (() -> Unit)?) {
        refreshClickListener = listener
    }

    companion object {
        @JvmField
        val `$stable` = 0

        /** The view shows when laid out (android.view.View.VISIBLE). */
        const val DEFAULT_VISIBILITY = android.view.View.VISIBLE
    }
}
