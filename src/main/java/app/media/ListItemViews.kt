package app.media

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * The icon of the theme in use ([lightUrl] or [darkUrl]) with its corners rounded by [corners] dp, the default
 * logo when the theme has none (the content rows of app.list2.ListItemAdapter).
 */
fun ImageView.loadIcon(lightUrl: String?, darkUrl: String?, corners: Int) {
    val url = if (isDarkMode) darkUrl else lightUrl
    if (url == null) {
        setImageResource(io.noone.androidwallet.R.drawable.default_token_logo)
        return
    }
    Glide.with(this)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .applyThemeSignature(isDarkMode)
        .transform(RoundedCorners(corners.dipToPxRounded()))
        .error(io.noone.androidwallet.R.drawable.default_token_logo)
        .into(this)
}

/**
 * Gives this view the card look of the style the theme names under [styleAttr] (R.attr.cardStyle): the style's card
 * background colour as the background tint and its card elevation; a theme without the attribute leaves the view as it is.
 */
fun View.applyStyle(@AttrRes styleAttr: Int) {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(styleAttr, value, true) || value.resourceId == 0) return
    val background = context.obtainStyledAttributes(value.resourceId, intArrayOf(com.google.android.material.R.attr.cardBackgroundColor))
    background.getColorStateList(0)?.let { backgroundTintList = it }
    background.recycle()
    val elevation = context.obtainStyledAttributes(value.resourceId, intArrayOf(com.google.android.material.R.attr.cardElevation))
    if (elevation.hasValue(0)) this.elevation = elevation.getDimension(0, this.elevation)
    elevation.recycle()
}
