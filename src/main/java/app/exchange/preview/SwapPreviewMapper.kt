package app.exchange.preview

import app.bundle.formatDecimal
import app.exchange3.Preview
import app.exchange3.ProcessingCoinImages
import app.exchange3.QuestionType
import app.media.ImageUrls
import io.noone.androidwallet.R
import mapping.ResourceModel
import resources.ResourcesRepository
import java.math.BigDecimal

/**
 * What a swap's details preview is written with (app.jalveno.SwapActionHandler kind 12, through
 * ExchangeDetailsPresenter.previewMapper): the header, the receive row's rate text, the fee row's text
 * and style, from the screen's resources.
 */
class SwapPreviewMapper(
    val resources: ResourcesRepository,
    private val feeStyle: QuestionType,
) : ResourceModel(resources) {

    /** The header's builder. */
    val headerFactory = HeaderFactory()

    /** The fee row's text builder: this mapper's [format]. */
    val fiatFormatter: SwapPreviewMapper get() = this

    /** The receive row: "1 [send] = [value] [receive]". */
    fun formatAmount(send: String, receive: String, value: BigDecimal): String = formatRate(send, receive, value)

    /** The fee row: "[value] [code] ([fiatSymbol] [fiatValue])". */
    fun format(fiatSymbol: String, code: String, value: BigDecimal, fiatValue: BigDecimal?): String =
        formatFeeText(value, code, fiatSymbol, fiatValue, true)

    /** The fee row's style (the fee preview's fee label). */
    fun feeRowStyle(): QuestionType = feeStyle

    inner class HeaderFactory {
        /**
         * The header: [sendAmount] of [currency] sent (the processing-send text), for [ticker]; the
         * pair's sent-from code names the send side when the wallet gives no currency.
         */
        fun createHeader(
            fromCode: String,
            currency: String,
            sendAmount: BigDecimal,
            ticker: String,
            sendImages: ImageUrls,
            receiveImages: ImageUrls,
            isEnabled: Boolean,
        ): Preview = Preview(
            title = String.format(
                resources.getString(R.string.swap_processing_send),
                formatDecimal(sendAmount, true, maxFraction = 9),
                currency.ifEmpty { fromCode },
            ),
            description = ticker,
            coinImages = ProcessingCoinImages(sendImages, receiveImages),
            active = isEnabled,
        )
    }
}
