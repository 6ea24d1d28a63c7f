package views

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.media.hide
import app.media.loadIcon as loadThemeIcon
import app.media.resolveThemeAttr
import app.media.show
import app.models.Balance

/*
 * What the send form's wallet row (io.noone.androidwallet.ui.send.view.SelectedCurrencyView) calls on its views.
 */

/** This many dp in pixels. */
fun Int.dp(): Int = (this * android.content.res.Resources.getSystem().displayMetrics.density).toInt()

/** The theme's colour [attr]. */
fun Context.getAttrColor(attr: Int): Int = resolveThemeAttr(attr)

/** Shows the view when [shown], else hides it. */
fun View.setShown(shown: Boolean) = if (shown) show() else hide()

/** The image at [url], framed by [borderPx] pixels of [borderColor]. */
fun ImageView.loadBordered(url: String, borderPx: Int, borderColor: Int) {
    setPadding(borderPx, borderPx, borderPx, borderPx)
    setBackgroundColor(borderColor)
    loadThemeIcon(null, url, url)
}

/** The wallet's icon in [view] at [sizeDp] dp, [placeholder] (or [loadingRes]) while it loads. */
@Suppress("UNUSED_PARAMETER")
fun Balance.loadIcon(sizeDp: Int, view: ImageView, loadingRes: Int?, placeholder: Int, label: String?, circle: Boolean) {
    view.layoutParams?.let { it.width = sizeDp.dp(); it.height = sizeDp.dp() }
    view.contentDescription = label
    view.loadThemeIcon(loadingRes ?: placeholder, iconUrl, iconUrl)
}
