/*
 * One callback class whose behaviour depends on the runtime type of holder. Each interface method
 * casts holder to the type it needs and throws ClassCastException if holder has another type. It
 * serves as a refresh listener, a throwable mapper, a predicate, a future resolver and a fee
 * combiner.
 */
package app.wallet.details

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.alerts2.Fee
import app.fee.FeeResults
import app.functional.ThrowingPredicate
import result.EvmResult
import app.transaction4.SolanaToken
import app.transaction4.SolanaWallet
import app.wallet10.Wallet
import androidx.concurrent.futures.CallbackToFutureAdapter
import io.noone.androidwallet.ui.wallet_details.wallet.WalletScreen
import java.math.BigInteger
import java.util.concurrent.RejectedExecutionException
import kotlinx.coroutines.launch
import androidx.camera.camera2.internal.Camera2CameraImpl as B_2

class WalletRefreshCallbacks(
    val holder: Any,
) : SwipeRefreshLayout.OnRefreshListener,
    io.reactivex.rxjava3.functions.Function<Throwable, Any>, ThrowingPredicate<Any>,
    CallbackToFutureAdapter.Resolver<Any?>, io.reactivex.rxjava3.functions.BiFunction<BigInteger, SolanaWallet, Any> {


    /**
     * Ignores the throwable and returns holder itself.
     */
    override fun apply(t: Throwable): Any {
        return holder as EvmResult.EvmSuccess<Throwable>
    }

    override fun apply(
        feePerTransfer: BigInteger,
        solanaWallet: SolanaWallet
    ): Any {
        // Holder must be both a Wallet and a SolanaToken; the fee takes its fiat symbol and name
        // from holder, and price, decimals and short name from solanaWallet.
        return with((holder as Wallet) as SolanaToken) {
            FeeResults.of(
                Fee.SolanaFee(
                    this.fiatSymbol,
                    solanaWallet.fiatPrice,
                    name,
                    solanaWallet.decimals,
                    solanaWallet.shortName,
                    feePerTransfer
                )
            )
        }
    }

    override fun onRefresh() {
        val model = (holder as WalletScreen).viewModel
        // refresh runs in a coroutine launched in viewModelScope, so onRefresh returns at once.
        model.viewModelScope.launch {
            model.refresh()
        }
    }

    override fun attachCompleter(options: CallbackToFutureAdapter.Completer<Any?>): Any {
        val cameraImpl = holder as B_2
        try {
            // The check runs on the camera executor and completes the future with its result. If
            // the executor rejects the task, the future fails instead; the returned string only
            // labels it.
            cameraImpl.mExecutor.execute { options.set(cameraImpl.isMeteringRepeatingAttached()) }
        } catch (ignored: RejectedExecutionException) {
            options.setException(RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."))
        }
        return "isMeteringRepeatingAttached"
    }

    override fun test(o: Any): Boolean {
        val predicate = holder as (Any) -> Boolean
        return predicate.invoke(o)
    }
}
