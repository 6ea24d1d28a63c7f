/*
 * Zips a receiver address with a fee-list result. On success it records the amount, address,
 * wallet, chosen fee, that fee's estimate and the full fee list in sendRepository, then yields
 * UiState.Success. On failure nothing is recorded and a reload error is yielded.
 */
package send.flow

import io.noone.androidwallet.R
import app.btc.wallet.BtcPaperWallet
import ui.UiState
import io.reactivex.rxjava3.core.Single
import relays.StateHolder
import io.reactivex.rxjava3.functions.BiFunction as BiFunctionStep
import result.EvmResult

class SendRequestMapper(
    val interactor: SendInteractor,
    val wallet: BtcPaperWallet,
) : BiFunctionStep<Any, Any, Any> {
    override fun apply(t: Any, u: Any): Any {
        val it = t as String
        return when (val fees = u as EvmResult<List<app.alerts2.Fee>>) {
            is EvmResult.EvmSuccess -> {
                // The amount is the balance minus the selected fee: 0.005 available and a 0.0002
                // fee store 0.0048. selectFee returns the same fee on each of its three calls for
                // the same list.
                interactor.sendRepository.amount.accept(
                    wallet.availableAmount.subtract(
                        SendInteractor.selectFee(fees.data).estimate.result.amount
                    )
                )
                interactor.sendRepository.address.accept(it)
                interactor.sendRepository.wallet.accept(wallet)
                interactor.sendRepository.setFee(SendInteractor.selectFee(fees.data))
                interactor.sendRepository.estimate.accept(SendInteractor.selectFee(fees.data).estimate)
                (interactor.sendRepository.fees as StateHolder<Any>).accept(fees.data)
                Single.just(UiState.Success)
            }

            is EvmResult.EvmFailure -> Single.just(
                UiState.Error(
                    fees.error,
                    interactor.resourcesRepository.getString(R.string.error_reload)
                )
            )
        }
    }
}
