package app.media

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import com.google.android.material.color.MaterialColors
import com.google.android.material.imageview.ShapeableImageView

/*
 * What the wallet list's rows (predicate.WalletListAdapter) call on their views.
 */

/** The theme's colour [attr] (a colour or a colour list's default); grey when the theme has none. */
fun getThemeColor(context: Context, attr: Int): Int = MaterialColors.getColor(context, attr, Color.GRAY)

/** Shows the theme's image of [images] inside a ring [strokeWidth] px wide in [strokeColor]. */
fun ShapeableImageView.loadImages(images: ImageUrls, strokeWidth: Int, strokeColor: Int) {
    loadImage(lightImageUrl = images.lightImage, darkImageUrl = images.darkImage, isCircular = true)
    this.strokeWidth = strokeWidth.toFloat()
    this.strokeColor = ColorStateList.valueOf(strokeColor)
}
