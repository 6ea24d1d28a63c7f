/*
 * Preview mapper for DEX swaps: labels the fee as a network fee, formats it with its fiat value,
 * and extends the base preview with a slippage and max-to-sell settings block. buildPreview
 * rebuilds the same header and rate and fee rows as JalveRexModel, then wraps them with the
 * settings in ExchangeDexDetailsModel, so changes to the base rows must be mirrored here.
 */
package jalverex

import io.noone.androidwallet.R
import asset.AssetUI
import app.fee4.FeeDescription
import fee.format.FeeFormatter
import app.swap.items.SwapHeaderMapper
import app.exchange3.DexAdditionalModel
import app.exchange3.ExchangeDexDetailsModel
import app.exchange3.ExchangeParamModel
import app.exchange3.ExchangeSettingsModel
import app.exchange3.ProgressState
import app.exchange3.QuestionType
import quote.FeeOption
import resources.ResourcesRepository
import state.Optional
import app.wallet10.Wallet
import java.math.BigDecimal
import java.math.RoundingMode

class DetailedJalveRex(
    private val feeMapper: FeeFormatter,
    private val resourcesRepository: ResourcesRepository,
    private val previewModelMapper: SwapHeaderMapper
) : JalveRexModel<DexAdditionalModel>(resourcesRepository, previewModelMapper) {

    /**
     * The network-fee label carries the same localized fee title used for the fee row's caption.
     */
    override val feeLabel: QuestionType
        get() = QuestionType.NetworkFee(resourcesRepository.getString(R.string.asset_column_fee))

    override fun formatFee(fiatSymbol: String, feeAmount: BigDecimal, feeDescriptionEntity: FeeDescription): String {
        // The fourth argument is the fiat value: e.g. feeAmount 0.002 with feePriceByCoin 1500
        // gives 3.
        return feeMapper.formatFee(
            fiatSymbol,
            feeDescriptionEntity.feeShortName,
            feeAmount,
            feeAmount.multiply(feeDescriptionEntity.feePriceByCoin)
        )
    }

    override fun buildPreview(
        feeAmount: BigDecimal,
        feeDescriptionEntity: FeeDescription,
        fiatSymbol: String,
        option: FeeOption,
        sendWallet: Wallet,
        getAsset: AssetUI,
        additional: Optional<DexAdditionalModel>
    ): ExchangeDexDetailsModel = with(option.estimate) {
        // rate and amount come from option.estimate through the with block.
        val header = previewModelMapper.buildHeader(rate, sendWallet.shortName, amount, getAsset.shortName, sendWallet.toWalletPair(), getAsset.toAssetPair(), true)

        // The rate row shows amount divided by rate, rounded up to the send wallet's decimals:
        // amount 10, rate 3, decimals 2 gives 3.34.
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

        // Requires additional to hold a value: an empty Optional makes the !! throw
        // NullPointerException.
        val settings = ExchangeSettingsModel(
            String.format(resourcesRepository.getString(R.string.swap_slippage_info),
                additional.value!!.slippage),
            String.format(resourcesRepository.getString(R.string.swap_max_to_sell),
                amount,
                getAsset.shortName)
        )

        ExchangeDexDetailsModel(header, params, settings)
    }
}
