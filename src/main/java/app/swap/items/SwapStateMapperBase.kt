/*
 * Maps a swap's processing state to the ordered list of rows on the processing screen. Subclasses
 * implement buildItems and, based on status, call one of the protected builders. Each builder
 * brackets the shared rows from buildAmountItems with state-specific rows. The shared rows are a
 * header from SwapHeaderMapper, an exchange-rate row and a fee row. The isEnabled flag passed down
 * greys out or activates those shared rows and the header Preview.
 */
package app.swap.items

import io.noone.androidwallet.R
import app.coin.CoinUtils
import app.exchange.jalveno.FeeCalculatedEntity
import dalralix.BuyState as AssetQuoteSwitch
import app.exchange3.JalvenoExchangeProcessingModel
import app.exchange3.FeeCallback
import app.exchange3.ProcessingAmountRvModel
import app.exchange3.ProcessingBackRvModel
import app.exchange3.ProcessingConfirmBtnRvModel
import app.exchange3.ProcessingErrorRvModel
import app.exchange3.ProcessingFailRvModel
import app.exchange3.ProcessingLoaderRvModel
import app.exchange3.ProcessingParamRvModel
import app.exchange3.ProcessingState
import app.exchange3.ProcessingTextRvModel as ProcessingTextModel
import app.exchange3.ProcessingTitleModel
import app.list.LoadingItemModel
import app.media.ImageUrls
import layout.OrientationModel
import mapping.ResourceModel
import resources.ResourcesRepository
import java.math.BigDecimal

abstract class SwapStateMapperBase<T : CoinUtils>(
    private val resourcesRepository: ResourcesRepository,
    private val headerMapper: SwapHeaderMapper
) : ResourceModel(resourcesRepository = resourcesRepository) {

    /*
        Constructing UI items using data and current state info
     */

    abstract fun buildItems(model: T): List<LoadingItemModel>

    /**
     * Pending layout: processing title, enabled amount rows, then an enabled confirm button.
     */
    protected fun buildPendingItems(
        model: T,
        getAmount: BigDecimal,
        feeEntity: FeeCalculatedEntity,
        estimate: BigDecimal
    ): List<LoadingItemModel> {
        return listOf(
            ProcessingTitleModel(title = resourcesRepository.getString(R.string.title_processing_swap)),
            *buildAmountItems(
                model = model,
                getAmount = getAmount,
                feeEntity = feeEntity,
                estimate = estimate,
                isEnabled = true
            ).toTypedArray(),
            ProcessingConfirmBtnRvModel(
                title = resourcesRepository.getString(R.string.button_confirm),
                state = AssetQuoteSwitch.Enabled
            )
        )
    }

    /**
     * Loading layout: a LOADING loader with the pending text, then disabled amount rows and a
     * disabled confirm button, so nothing can be confirmed twice.
     */
    protected fun buildLoadingItems(
        model: CoinUtils,
        getAmount: BigDecimal,
        feeEntity: FeeCalculatedEntity,
        estimate: BigDecimal
    ): List<LoadingItemModel> {
        return listOf(
            ProcessingLoaderRvModel(
                FeeCallback.LOADING,
                resourcesRepository.getString(R.string.payment_pending)
            ),
            *buildAmountItems(
                model = model,
                getAmount = getAmount,
                feeEntity = feeEntity,
                estimate = estimate,
                isEnabled = false
            ).toTypedArray(),
            ProcessingConfirmBtnRvModel(
                title = resourcesRepository.getString(R.string.button_confirm),
                state = AssetQuoteSwitch.Disabled
            )
        )
    }

    /**
     * Success layout: a SUCCESS loader naming the send symbol, then enabled amount rows, then a
     * back row instead of a confirm button.
     */
    protected fun buildSuccessItems(
        model: CoinUtils,
        getAmount: BigDecimal,
        feeEntity: FeeCalculatedEntity,
        estimate: BigDecimal
    ): List<LoadingItemModel> {
        return listOf(
            ProcessingLoaderRvModel(
                FeeCallback.SUCCESS,
                String.format(
                    resourcesRepository.getString(R.string.title_payment_success),
                    model.sendSelected.symbol
                )
            ),
            *buildAmountItems(
                model = model,
                getAmount = getAmount,
                feeEntity = feeEntity,
                estimate = estimate,
                isEnabled = true
            ).toTypedArray(),
            ProcessingBackRvModel
        )
    }

    /**
     * Fail layout has no amount rows at all. It shows a FAIL loader, an explanatory text row and
     * the fail row, so it needs none of the amount arguments.
     */
    protected fun buildFailItems(): List<LoadingItemModel> {
        return listOf(
            ProcessingLoaderRvModel(
                FeeCallback.FAIL,
                resourcesRepository.getString(R.string.title_payment_fail),
            ),
            ProcessingTextModel(
                title = resourcesRepository.getString(R.string.payment_transaction_not_sent),
                description = resourcesRepository.getString(R.string.payment_eth_require)
            ),
            ProcessingFailRvModel
        )
    }

    /**
     * Cancelled failures ignore the amount arguments and reuse buildFailItems. Error failures
     * rebuild the pending layout with the error row inserted just before the confirm button, so
     * the user can retry.
     */
    protected fun buildStatusItems(
        status: ProcessingState.FailedState,
        model: CoinUtils,
        getAmount: BigDecimal,
        feeEntity: FeeCalculatedEntity,
        estimate: BigDecimal
    ): List<LoadingItemModel> {
        return when (status) {
            is ProcessingState.FailedState.CancelledState -> {
                buildFailItems()
            }
            is ProcessingState.FailedState.Error -> {
                return listOf(
                    ProcessingTitleModel(title = resourcesRepository.getString(R.string.title_processing_swap)),
                    *buildAmountItems(
                        model = model,
                        getAmount = getAmount,
                        feeEntity = feeEntity,
                        estimate = estimate,
                        isEnabled = true
                    ).toTypedArray(),
                    ProcessingErrorRvModel(status.errorText),
                    ProcessingConfirmBtnRvModel(
                        title = resourcesRepository.getString(R.string.button_confirm),
                        state = AssetQuoteSwitch.Enabled
                    )
                )
            }
        }
    }

    /*
        Builds the amount header, exchange rate and fee items shared by the processing states
     */

    private fun buildAmountItems(
        model: CoinUtils,
        getAmount: BigDecimal,
        feeEntity: FeeCalculatedEntity,
        estimate: BigDecimal,
        isEnabled: Boolean
    ): List<LoadingItemModel> {
        // The send side comes from sendSelected and the typed inputAmount. The receive side comes
        // from selectedAsset, while the receive amount is the caller's getAmount rather than
        // anything on the model.
        val sendAmount = model.inputAmount
        val sendName = model.sendSelected.symbol
        val sendImageLight = model.sendSelected.lightLogo
        val sendImageDark = model.sendSelected.darkLogo
        val receiveName = model.selectedAsset.shortName
        val receiveImageLight = model.selectedAsset.lightLogo
        val receiveImageDark = model.selectedAsset.darkLogo
        val sendAmountImage = ImageUrls(sendImageLight, sendImageDark)
        val receiveAmountImage = ImageUrls(receiveImageLight, receiveImageDark)

        // The header shows sendAmount as the input and getAmount as the output, e.g. sending 1.5
        // of one asset to get 3000 of another.
        val headerRvItem = headerMapper.buildHeader(
            inputAmount = sendAmount,
            inputShortName = sendName,
            outputAmount = getAmount,
            outputShortName = receiveName,
            sendImages = sendAmountImage,
            receiveImages = receiveAmountImage,
            isEnabled = isEnabled
        )

        val exchangeAmountItemModel = ProcessingAmountRvModel(headerRvItem)

        // The rate row formats the caller's estimate between the send and receive names and uses
        // TOP orientation as the first of the two parameter rows.
        val exchangeRateItemModel = ProcessingParamRvModel(
            resourcesRepository.getString(R.string.exchange_rate),
            formatRate(
                send = sendName,
                receive = receiveName,
                rate = estimate
            ),
            OrientationModel.TOP,
            isEnabled
        )

        // The fee row combines the crypto fee with its fiat price, always with showContent true,
        // and uses BOTTOM orientation to close the group.
        val feeItemModel = ProcessingParamRvModel(
            resourcesRepository.getString(R.string.transaction_fee),
            formatFeeText(
                feeAmount = feeEntity.fee,
                feeName = feeEntity.feeSymbol,
                fiatName = feeEntity.fiatSymbol,
                fiatAmount = feeEntity.feePrice,
                showContent = true
            ),
            OrientationModel.BOTTOM,
            isEnabled
        )

        // Callers spread this list in place, so the header, rate and fee order here is the order
        // shown on screen.
        return listOf(exchangeAmountItemModel, exchangeRateItemModel, feeItemModel)
    }
}
