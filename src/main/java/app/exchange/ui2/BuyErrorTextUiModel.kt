package app.exchange.ui2

import io.noone.androidwallet.R
import app.list.LoadingItemModel
import app.list.Typed
import app.media.ImageUrls
import buy.views.BuyItemType

/**
 * The text color defaults to the red theme attribute, so an item built without one is drawn in the
 * error color.
 */
data class BuyErrorTextUiModel(
    val text: String,
    val image: ImageUrls? = null,
    val colorText: Int = R.attr.textColorRed,
    val textNeedsUnderlined: String = ""
) : LoadingItemModel() {

    /**
     * The error row in the call form of the first commit's exchange rows (app.meta.SwitchingCallback's seven-input
     * step): the error text, its image and the part of it that is underlined; the last value is the decompiled
     * default-argument mask, which leaves the colour at its default.
     */
    constructor(textError: String, imageUrl: ImageUrls?, errorDetails: String?, @Suppress("UNUSED_PARAMETER") defaults: Int) :
        this(textError, imageUrl, textNeedsUnderlined = errorDetails ?: "")

    override val content: Typed get() = BuyItemType.ERROR_TEXT

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        // Every field is compared, so a change to any value counts as a different item, not an
        // updated one.
        return newItem is BuyErrorTextUiModel &&
                newItem.text == text &&
                newItem.image == image &&
                newItem.colorText == colorText &&
                newItem.textNeedsUnderlined == textNeedsUnderlined
    }
}
