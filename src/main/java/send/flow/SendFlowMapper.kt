/*
 * Loads fee data for the send screen. For a BtcPaperWallet it takes the first value of amount,
 * estimate, address and wallet from sendRepository and zips them with gateway.load() through
 * FeeDataZipper. The combined value then goes to FeeDataLoader, and any error is turned by
 * FeeFailureMapper into a normal emission. Every other wallet type fails at once without loading
 * anything.
 */
package send.flow

import app.btc.wallet.BtcPaperWallet
import app.bundle.zipFive
import app.wallet.error.UnsupportedWalletError
import app.wallet10.Wallet
import fallbacks.FeeFailureMapper
import feedata.EstimateMapper
import feedata.FeeDataZipper
import feedata.WalletMapper
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import loaders.FeeDataLoader
import result.EvmResult
import singles.MappedObservable
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn as OnErrorReturnSingle
import app.rx.ObservableUtil

class SendFlowMapper(
    val interactor: FeeDataInteractor,
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // A non-Wallet input throws ClassCastException before either branch is taken.
        val wallet = t as Wallet
        return if (wallet is BtcPaperWallet) {
            val feeDataSource = interactor.feeDataSource
            val sendRepository = feeDataSource.sendRepository
            // Combines the current send state with freshly loaded data; failures turn into a result value.
            OnErrorReturnSingle(
                MappedObservable(
                    ObservableUtil.firstValue(sendRepository.amount, sendRepository.amount).zipFive(
                        ObservableUtil.firstValue(sendRepository.estimate, sendRepository.estimate)
                            .map(EstimateMapper),
                        feeDataSource.gateway.load(),
                        ObservableUtil.firstValue(sendRepository.address, sendRepository.address),
                        ObservableUtil.firstValue(sendRepository.wallet, sendRepository.wallet)
                            .map(WalletMapper),
                        FeeDataZipper(feeDataSource),
                    ),
                    FeeDataLoader(feeDataSource, 6),
                ),
                FeeFailureMapper(3),
                null,
            )
        } else {
            // Unsupported wallets get an EvmFailure emitted as a value, not an error signal, so
            // downstream code treats both branches as results.
            Single.just(EvmResult.EvmFailure<Any>(UnsupportedWalletError(wallet)))
        }
    }
}
