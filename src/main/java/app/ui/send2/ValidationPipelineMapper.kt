package app.ui.send2

import app.alerts2.ExceptionListState
import app.event.UiEvent
import app.balances.SwitchingHandler
import app.wallet8.DelegatingListener
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * On each title click, takes one snapshot of wallet, balance, fee and address and validates them.
 */
class ValidationPipelineMapper(val viewModel: WalletViewModel2) :
    Function<Unit, SingleSource<Pair<ExceptionListState, UiEvent.SendTransactionRequested>>> {
    override fun apply(p: Unit): SingleSource<Pair<ExceptionListState, UiEvent.SendTransactionRequested>> {
        val e1 = viewModel
        val dataWallet = e1.walletStore.observeWallet(e1.walletId)
        val requestData = sn.l_2(dataWallet).map(RequestDataExtractor)
        val balanceValues = e1.balanceInput.state.observe()
        val balanceSingle = vn.n_2(balanceValues)
        val feeStates = e1.stateStore.observe()
        // The fee pair only becomes available once a FeeLoaded state exists, since other states
        // throw in StatePairMapper.
        val feePair = vn.A_2(feeStates).map(StatePairMapper)
        val feeSingle = vn.n_2(feePair)
        val addressValues = e1.addressInput.state.observe()
        // Validate the wallet, both inputs and the loaded fee together.
        val combined = Single.j(
            Single.zip(requestData, balanceSingle, feeSingle, vn.n_2(addressValues), DelegatingListener(e1, 2))
        )
        // Validation errors and network failures both go to the error callback given in onAttach.
        val mapped = wn.h_2(combined, SwitchingHandler(e1, 4))
        return mapped
    }
}
