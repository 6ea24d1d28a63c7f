/*
 * Builds the Preview header for a swap in progress. It holds the send line, the receive line, both
 * coin images and an active flag. Each line is one string resource filled with a formatted amount
 * and a short name.
 */
package app.swap.items

import io.noone.androidwallet.R
import app.bundle.formatDecimal
import app.exchange3.Preview
import app.exchange3.ProcessingCoinImages
import app.media.ImageUrls
import mapping.ResourceModel
import resources.ResourcesRepository
import strings.truncate
import java.math.BigDecimal

class SwapHeaderMapper(
    private val resourcesRepository: ResourcesRepository
) : ResourceModel(resourcesRepository) {

    /*
        Constructing header for processing
     */

    fun buildHeader(
        inputAmount: BigDecimal,
        inputShortName: String,
        outputAmount: BigDecimal,
        outputShortName: String,
        sendImages: ImageUrls,
        receiveImages: ImageUrls,
        isEnabled: Boolean
    ): Preview {

        // Each amount is formatted with at most nine fraction digits and passed through truncate
        // with 13 before it fills the first placeholder. The coin's short name fills the second
        // placeholder.
        return Preview(
            title = String.format(
                resourcesRepository.getString(R.string.swap_processing_send),
                truncate(13, formatDecimal(inputAmount, true, maxFraction = 9)),
                inputShortName
            ),
            description = String.format(
                resourcesRepository.getString(R.string.swap_processing_receive),
                truncate(13, formatDecimal(outputAmount, true, maxFraction = 9)),
                outputShortName
            ),
            coinImages = ProcessingCoinImages(
                sendCoinImage = sendImages,
                receiveCoinImage = receiveImages
            ),
            active = isEnabled
        )
    }
}
