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

/**
 * Builds the send and receive header for the processing screen.
 */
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

        // Each amount is formatted to 9 digits and then truncated to 13 characters to keep the
        // labels short.
        return Preview(
            sendLabel = String.format(
                resourcesRepository.getString(R.string.swap_processing_send),
                truncate(13, inputAmount.formatDecimal(true, digits = 9)),
                inputShortName
            ),
            receiveLabel = String.format(
                resourcesRepository.getString(R.string.swap_processing_receive),
                truncate(13, outputAmount.formatDecimal(true, digits = 9)),
                outputShortName
            ),
            coins = ProcessingCoinImages(
                send = sendImages,
                receive = receiveImages
            ),
            isEnabled = isEnabled
        )
    }
}
