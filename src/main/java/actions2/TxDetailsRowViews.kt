package actions2

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.media.loadImage
import app.media.resolveThemeAttr
import app.shimmer.CollectionUtils
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout

/*
 * The view helpers that TxDetailsAdapter's rows call. The padding and margin setters take a mask
 * of the sides to leave as they are (bit 0 left, bit 1 top, bit 2 right, bit 3 bottom), the way the
 * rows call them: `setPadding(0, top, 0, bottom, 5)` changes only the top and bottom.
 */

fun View.setPadding(left: Int, top: Int, right: Int, bottom: Int, keep: Int) {
    setPadding(
        if (keep and 1 != 0) paddingLeft else left,
        if (keep and 2 != 0) paddingTop else top,
        if (keep and 4 != 0) paddingRight else right,
        if (keep and 8 != 0) paddingBottom else bottom,
    )
}

/** The row's outer top and bottom margins ([keep]: bit 0 keeps the start margin, bit 2 the end one). */
fun View.setConstraints(start: Int, top: Int, bottom: Int, keep: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    if (keep and 1 == 0) params.marginStart = start
    params.topMargin = top
    params.bottomMargin = bottom
    layoutParams = params
}

/** Tints [view] in the colour of the theme attribute [attr]. */
fun setIconColor(attr: Int, view: ImageView) {
    view.imageTintList = ColorStateList.valueOf(view.context.resolveThemeAttr(attr))
}

/** The coin's icon in a [sizeDp] square: its drawable [icon] if it has one, else its light / dark image. */
fun bindBalanceRow(sizeDp: Int, view: ImageView, icon: Int?, lightIconUrl: String?, darkIconUrl: String?, circular: Boolean) {
    val size = (sizeDp * view.resources.displayMetrics.density).toInt()
    view.layoutParams = view.layoutParams.apply { width = size; height = size }
    view.loadImage(resourceId = icon, lightImageUrl = lightIconUrl, darkImageUrl = darkIconUrl, isCircular = circular)
}

fun Context.copyToClipboard(text: String?) = app.media.copyToClipboard(this, text.orEmpty())

/** A soft grey shimmer over a row of [width] x [height] while its value loads. */
fun ShimmerFrameLayout.applyShimmerStyle(context: Context, width: Int, height: Int) {
    setShimmer(
        Shimmer.AlphaHighlightBuilder()
            .setBaseAlpha(0.6f)
            .setHighlightAlpha(1f)
            .setFixedWidth(width)
            .setFixedHeight(height)
            .setAutoStart(false)
            .build()
    )
}

fun <T> T.wrapSingleton(): List<T> = CollectionUtils.wrapSingleton(this)
