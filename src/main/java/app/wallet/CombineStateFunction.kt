package app.wallet

import app.core.ApproveExchangeViewModel
import app.exchange3.ApproveResultModel
import app.exchange3.FeeCallback
import app.exchange3.ProcessingConfirmBtnRvModel
import app.exchange3.ProcessingLoaderRvModel
import app.exchange3.ProcessingState
import app.exchange3.ProcessingTitleModel
import app.list.LoadingItemModel
import common.Optional
import dalralix.BuyState as AssetQuoteSwitch
import io.noone.androidwallet.R
import io.reactivex.rxjava3.functions.Function3

/**
 * Combines a screen's streams into its rows. Kind 1 (ApproveExchangeViewModel): the swap's wallet, the processing state
 * and the approve amount give the approve screen's rows, as the swap processing screens build theirs
 * (app.swap.items.SwapStateMapperBase): a loader while the approve runs, else the title and a confirm button, enabled
 * once an approve amount is set and nothing runs.
 */
class CombineStateFunction(private val holder: Any, private val kind: Int) : Function3<Any, Any, Any, Any> {

    override fun apply(wallet: Any, state: Any, approve: Any): Any {
        val vm = holder as ApproveExchangeViewModel
        val processing = state as ProcessingState
        val resources = vm.resourcesRepository
        val ready = (wallet as Optional<*>).isPresent && (approve as Optional<*>).isPresent
        val rows: List<LoadingItemModel> = if (processing is ProcessingState.LoadingState) {
            listOf(
                ProcessingLoaderRvModel(FeeCallback.LOADING, resources.getString(R.string.payment_pending)),
                ProcessingConfirmBtnRvModel(resources.getString(R.string.button_confirm), AssetQuoteSwitch.Disabled)
            )
        } else {
            listOf(
                ProcessingTitleModel(resources.getString(R.string.title_processing_swap)),
                ProcessingConfirmBtnRvModel(
                    resources.getString(R.string.button_confirm),
                    if (ready) AssetQuoteSwitch.Enabled else AssetQuoteSwitch.Disabled
                )
            )
        }
        return ApproveResultModel(rows, processing)
    }
}
