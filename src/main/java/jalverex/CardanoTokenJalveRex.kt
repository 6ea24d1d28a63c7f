/*
 * Preview mapper for Cardano tokens: inherits the base buildPreview and supplies a generic fee
 * label and a fee string from FiatFeeFormatter.
 */
package jalverex

import app.asset4.AssetCategory
import app.asset4.CoinType
import app.fee4.FeeDescription
import fee.format.FiatFeeFormatter
import app.swap.items.SwapHeaderMapper
import app.exchange3.QuestionType
import app.exchange3.TimerInputModel
import resources.ResourcesRepository
import app.wallet10.Wallet
import java.math.BigDecimal

class CardanoTokenJalveRex(
    private val feeMapper: FiatFeeFormatter,
    private val previewModelMapper: SwapHeaderMapper,
    private val resourcesRepository: ResourcesRepository
) : JalveRexModel<TimerInputModel>(resourcesRepository, previewModelMapper) {

    override val feeLabel: QuestionType
        get() = QuestionType.OtherQuestion

    override fun formatFee(fiatSymbol: String, feeAmount: BigDecimal, feeDescriptionEntity: FeeDescription): String {
        // Passes the per-coin fee price itself as the last argument, not feeAmount times that
        // price as DetailedJalveRex does.
        return feeMapper.formatFee(fiatSymbol, feeDescriptionEntity.feeShortName, feeAmount, feeDescriptionEntity.feePriceByCoin)
    }

    companion object {
        /**
         * True only for wallets whose coin type is CARDANO and whose category is TOKEN.
         */
        fun isCardanoToken(wallet: Wallet) =
            wallet.coinType == CoinType.CARDANO && wallet.category == AssetCategory.TOKEN
    }
}
