package viewext

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.media.ImageUrls
import app.media.buildText
import app.media.loadImage
import app.media.resolveThemeAttr

/** The view helpers the exchange input rows call (exchange2.ExchangeInputBaseModel, InputCurtainAnimator). */
fun GONE(view: View) {
    view.visibility = View.GONE
}

fun INVISIBLE(view: View) {
    view.visibility = View.INVISIBLE
}

fun show(view: View) {
    view.visibility = View.VISIBLE
}

/** This text with [part] in [color], underlined when [underline] is set (bold is not drawn: the row has one weight). */
fun String.highlightPart(part: String, color: Int, underline: Boolean, bold: Boolean): CharSequence =
    buildText(part, color, underline)

/** The image for the current theme (light or dark), the token placeholder when it has none. */
fun ImageView.loadUrl(urls: ImageUrls) {
    loadImage(lightImageUrl = urls.lightImage, darkImageUrl = urls.darkImage)
}

fun TextView.setTextColorAttr(attr: Int) {
    setTextColor(context.resolveThemeAttr(attr))
}

fun Context.themeColor(attr: Int): Int = resolveThemeAttr(attr)

/** An alpha animator from [alpha] to fully shown, not started (the caller plays it in a set). */
fun View.fadeIn(alpha: Float, startDelay: Long, repeatMode: Int, repeatCount: Int): Animator =
    ObjectAnimator.ofFloat(this, View.ALPHA, alpha, 1f).also {
        it.startDelay = startDelay
        it.repeatMode = repeatMode
        it.repeatCount = repeatCount
    }
