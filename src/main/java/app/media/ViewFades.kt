package app.media

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView

/** Whether the view is shown (visible), as the PIN screen's label and the details' button bar ask. */
fun View.isDisplayed(): Boolean = visibility == View.VISIBLE

/** Fades the view out over [duration] ms; at the end it is gone and its alpha is back to 1 for the next show. */
fun View.fadeOut(duration: Long = 200L) {
    animate()
        .alpha(0f)
        .setListener(null)
        .setDuration(duration)
        .withEndAction {
            visibility = View.GONE
            alpha = 1f
        }
}

/** Fades the view in over [duration] ms from transparent (app.cylevan.UiActionFunction kind 7, the form's error line). */
fun View.fadeIn(duration: Long = 200L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate()
        .alpha(1f)
        .setListener(null)
        .setDuration(duration)
}

/** Tints [icon] with the theme colour of [attr]. */
fun tintWithAttr(attr: Int, icon: ImageView) {
    icon.imageTintList = ColorStateList.valueOf(icon.context.resolveThemeAttr(attr))
}
