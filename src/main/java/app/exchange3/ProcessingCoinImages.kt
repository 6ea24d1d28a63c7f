/*
 * Pairs the image URLs for the sent coin and the received coin.
 */
package app.exchange3

import app.media.ImageUrls

data class ProcessingCoinImages(
    val sendCoinImage: ImageUrls,
    val receiveCoinImage: ImageUrls
)
