/*
 * Holds dark and light icon URLs plus optional extra icons. Its toString always prints icon=null
 * first.
 */
package app.models

import app.media.ImageUrls

data class WalletImageModel(
    val iconDarkUrl: String?,
    val iconLightUrl: String?,
    val additionalIcon: ImageUrls?,
) {
    override fun toString(): String =
        "WalletImageModel(icon=null, iconDarkUrl=$iconDarkUrl, iconLightUrl=$iconLightUrl, additionalIcon=$additionalIcon)"
}
