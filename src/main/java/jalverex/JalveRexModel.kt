/*
 * Abstract base for swap preview mappers that turns a fee option's estimate into a header plus
 * rate and fee rows. buildPreview calls the subclass's formatFee and feeLabel, so each subclass
 * only decides how the fee is worded and labelled. The type parameter M is extra per-swap data
 * handed in as an Optional; the base ignores it, while subclasses may read it.
 */
package jalverex

import io.noone.androidwallet.R
import asset.AssetUI
import app.fee4.FeeDescription
import mapper.BaseRateMapper
import app.media.ImageUrls
import app.swap.items.SwapHeaderMapper
import previewmodel.AlertsController
import app.exchange3.ExchangeDetailsContent
import app.exchange3.ExchangeParamModel
import app.exchange3.ProgressState
import app.exchange3.QuestionType
import quote.FeeOption
import resources.ResourcesRepository
import app.wallet.session.NoDialogResult
import state.Optional
import state.StatusInfo
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.RoundingMode

abstract class JalveRexModel<M>(
    private val resourcesRepository: ResourcesRepository,
    private val previewModelMapper: SwapHeaderMapper
) : BaseRateMapper(resourcesRepository) {

    abstract val feeLabel: QuestionType

    /**
     * Called from buildPreview to produce the fee row's value text.
     */
    abstract fun formatFee(fiatSymbol: String, feeAmount: BigDecimal, feeDescriptionEntity: FeeDescription): String

    /**
     * Open so a subclass may return a richer content type, as DetailedJalveRex does.
     */
    open fun buildPreview(
        feeAmount: BigDecimal,
        feeDescriptionEntity: FeeDescription,
        fiatSymbol: String,
        option: FeeOption,
        sendWallet: Wallet,
        getAsset: AssetUI,
        additional: Optional<M>
    ): ExchangeDetailsContent = with(option.estimate) {
        val header = previewModelMapper.buildHeader(rate, sendWallet.shortName, amount, getAsset.shortName, sendWallet.toWalletPair(), getAsset.toAssetPair(), true)

        // The rate row value is amount divided by rate, rounded up to the send wallet's decimals,
        // e.g. 7 / 2 at 0 decimals gives 4.
        val params = listOf(
            ExchangeParamModel(
                resourcesRepository.getString(R.string.swap_rate),
                formatRate(
                    sendWallet.shortName,
                    getAsset.shortName,
                    amount.divide(rate, sendWallet.decimals, RoundingMode.CEILING)
                ),
                QuestionType.OtherQuestion,
                ProgressState.Done
            ),
            ExchangeParamModel(
                resourcesRepository.getString(R.string.asset_column_fee),
                formatFee(fiatSymbol, feeAmount, feeDescriptionEntity),
                feeLabel,
                ProgressState.Done
            ),
        )

        ExchangeDetailsContent(header, params)
    }

    companion object {
        // Progress is shown only while a timer is active for a non-fixed price without a limit.
        fun resolveAmountMode(price: StatusInfo, additional: NoDialogResult, duration: Long): ProgressState {
            // E.g. a Timer controller with an unfixed price that has a limit still yields Done.
            return if (additional.alertsController is AlertsController.Timer && !price.isFixed && price.limit == null) {
                ProgressState.Animating(duration, true)
            } else {
                ProgressState.Done
            }
        }

        /**
         * Both logo pairs are built lightLogo first, then darkLogo; subclasses use these inside
         * buildPreview.
         */
        fun Wallet.toWalletPair() = ImageUrls(lightLogo, darkLogo)

        fun AssetUI.toAssetPair() = ImageUrls(lightLogo, darkLogo)
    }
}
