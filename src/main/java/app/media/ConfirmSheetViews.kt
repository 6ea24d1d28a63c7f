package app.media

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

/** Tints the view's background with the theme's colour [attr]. */
fun View.applyTheme(attr: Int) = setBackgroundTintFromAttr(attr)

/** An animation of [view]'s alpha to [alpha] (the caller plays it). */
fun fade(view: View, alpha: Float): AnimatorSet = AnimatorSet().apply { play(ObjectAnimator.ofFloat(view, View.ALPHA, alpha)) }

/** The icon of the theme in use ([light] or [dark] url), [loadingDrawableRes] (else the default logo) while none is loaded. */
fun ImageView.loadIcon(loadingDrawableRes: Int?, light: String?, dark: String?) =
    loadImage(placeholderRes = loadingDrawableRes ?: io.noone.androidwallet.R.drawable.default_token_logo, lightImageUrl = light,
        darkImageUrl = dark)

/** Starts or stops the animation the view shows (an animated image, a progress bar's spinner). */
fun ImageView.start() = (drawable as? Animatable)?.start()
fun ImageView.stop() = (drawable as? Animatable)?.stop()
fun ProgressBar.start() = (indeterminateDrawable as? Animatable)?.start()
fun ProgressBar.stop() = (indeterminateDrawable as? Animatable)?.stop()
