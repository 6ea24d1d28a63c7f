package app.ui.send2

import app.alerts2.ExceptionListState
import app.event.UiEvent
import app.wallet.ripple.FeeState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import ripple.RippleWallet

/**
 * On each title click, takes one snapshot of wallet, balance, fee and address and validates them.
 */
class ValidationPipelineMapper(val viewModel: WalletViewModel2) :
    Function<Unit, SingleSource<Pair<ExceptionListState, UiEvent.SendTransactionRequested>>> {
    override fun apply(p: Unit): SingleSource<Pair<ExceptionListState, UiEvent.SendTransactionRequested>> {
        val e1 = viewModel
        val dataWallet = e1.walletStore.observeWallet(e1.walletId)
        val requestData: Single<RippleWallet> = dataWallet.firstOrError().map(RequestDataExtractor)
        val balanceValues = e1.addressInput.text.observable
        val balanceSingle = balanceValues.firstOrError()
        val feeStates = e1.amount.observable
            .filter { it is FeeState.Loaded }
        // The fee pair only becomes available once a Loaded state exists, since other states
        // are skipped before StatePairMapper.
        val feePair = feeStates.map(StatePairMapper)
        val feeSingle = feePair.firstOrError()
        val addressValues = e1.destinationTagInput.text.observable
        // Validate the wallet, both inputs and the loaded fee together.
        val combined = Single.merge(
            Single.zip(requestData, balanceSingle, feeSingle, addressValues.firstOrError(), DeletionRequestCheck(e1))
        )
        // Validation errors and network failures both go to the error callback given in bindStreams.
        val mapped = combined.doOnSubscribe(Consumer { e1.progressVisible.accept(true) })
        return mapped
    }
}
