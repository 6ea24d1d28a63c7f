package mappers

import app.balance3.ExchangeDetailsDexPm
import app.exchange3.DexAdditionalModel
import app.exchange3.ExchangeDetailsContent
import app.exchange3.ExchangeDexDetailsModel
import app.exchange3.ExchangeSettingsModel
import app.exchange3.PreviewDetailsModel
import app.fee.TransferDispatcher
import io.noone.androidwallet.R

/**
 * Maps a details model to the rows its screen lists, by kind. Kind 12 (ExchangeDetailsDexPm's result mapper): the
 * preview and parameter rows every details screen builds (app.fee.TransferDispatcher kind 2), plus the DEX's own
 * settings row, its slippage (ExchangeDexDetailsModel), once the DEX input holds one.
 */
class ContentMappers(private val target: Any, private val kind: Int) : (Any?) -> ExchangeDetailsContent {
    override fun invoke(p1: Any?): ExchangeDetailsContent = when (kind) {
        12 -> {
            val pm = target as ExchangeDetailsDexPm
            val content = TransferDispatcher(pm, 2).invoke(p1) as ExchangeDetailsContent
            val dex = (p1 as PreviewDetailsModel<*, *>).additional.value as DexAdditionalModel?
            if (dex == null) content else {
                val slippage = dex.slippage.toBigDecimal().stripTrailingZeros().toPlainString()
                ExchangeDexDetailsModel(
                    content.preview, content.params,
                    ExchangeSettingsModel(pm.resourcesRepository.getString(R.string.swap_slippage_info, slippage), "$slippage%")
                )
            }
        }
        else -> throw IllegalArgumentException("ContentMappers kind $kind")
    }
}
