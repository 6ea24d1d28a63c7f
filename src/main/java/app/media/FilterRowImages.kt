package app.media

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

/** The inflater of this parent's context: what list adapters inflate their rows with. */
val ViewGroup.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/** [dp] density-independent pixels in screen pixels. */
fun sizeOf(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Loads an icon by the theme: [iconDarkUrl] in dark mode, [iconLightUrl] else, [fallbackUrl] when
 * that one is missing; the default token logo while none loads. The placeholder size and holder
 * flag are the caller's layout hints (the view's own size is used).
 */
@Suppress("UNUSED_PARAMETER")
fun loadIconUrls(
    fallbackPlaceholder: Int,
    view: ImageView,
    fallbackUrl: String?,
    iconLightUrl: String?,
    iconDarkUrl: String?,
    addHolder: Boolean,
) = view.loadImage(lightImageUrl = iconLightUrl ?: fallbackUrl, darkImageUrl = iconDarkUrl ?: fallbackUrl)

/** Loads [imageUrl]'s light or dark image (by the theme) into [view], the default logo while none loads. */
@Suppress("UNUSED_PARAMETER")
fun loadImage(view: ImageView, imageUrl: ImageUrls, fallbackPlaceholder: Int, placeholderColor: Int) =
    view.loadImageFromModel(imageUrl)
