package app.common

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import app.media.loadImage as loadThemedImage
import app.media.resolveThemeAttr

/** Loads the logo of the app's theme ([lightUrl] or [darkUrl]) into [view], [sizeDp] dp square; [resourceId] wins when given. */
fun loadImage(sizeDp: Int, view: ImageView, resourceId: Int?, lightUrl: String?, darkUrl: String?, isCircular: Boolean) {
    val size = (sizeDp * view.resources.displayMetrics.density).toInt()
    view.layoutParams?.let { it.width = size; it.height = size }
    view.loadThemedImage(resourceId = resourceId, lightImageUrl = lightUrl, darkImageUrl = darkUrl, isCircular = isCircular)
}

/** Shows the drawable [image] framed by a [borderWidth] px border in [borderColor]. */
fun ImageView.showImage(image: Int, borderWidth: Int, borderColor: Int) {
    setImageResource(image)
    setPadding(borderWidth, borderWidth, borderWidth, borderWidth)
    setBackgroundColor(borderColor)
}

/** Tints the text's compound drawables with the theme colour [attr]. */
fun TextView.setCompoundTintFromAttr(attr: Int) {
    compoundDrawableTintList = ColorStateList.valueOf(context.resolveThemeAttr(attr))
}
