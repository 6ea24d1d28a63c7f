/*
 * Lets one object serve two callback shapes. As a five-argument function, it passes a fee estimate
 * request to a FeePresenter's fee callbacks. As a CallbackToFutureAdapter resolver, it registers a
 * DogeGateway built from the completer as a listener on a ListenableFuture, run on the direct
 * executor.
 */
package app.wallet.send2

import result.EvmResult
import common.Optional
import app.fee2.FeePresenter
import app.function.FiveArgFunction
import app.transaction.TransactionBase
import app.wallet10.Wallet
import app.alerts2.Fee
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.math.BigDecimal

// source is a FeePresenter when used as a fee function and a future when used as a completer resolver.
class WalletTransactionSender(@JvmField val source: Any) : CallbackToFutureAdapter.Resolver<Any?>, FiveArgFunction<Wallet, List<*>?, BigDecimal, Optional<*>, String?, Any?> {
    override fun invoke(wallet: Wallet, list: List<*>?, amount: BigDecimal, rawTxData: Optional<*>, text: String?): Any? {
        val feeEstimator = (source as FeePresenter).feeCallbacks
        // Only an EvmSuccess value supplies a transaction; any other value passes null. Elements
        // of the list that are not Fee are dropped.
        val success = rawTxData.value as? EvmResult.EvmSuccess<*>
        return feeEstimator.estimateFee(wallet, list?.filterIsInstance<Fee>(), amount, success?.transaction as TransactionBase?, text)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val listener = DogeGateway(completer, 0)
        val executor = MoreExecutors.directExecutor()
        val future = source as ListenableFuture<*>
        future.addListener(listener, executor)
        // CallbackToFutureAdapter uses this returned object as a debug label for the future it
        // creates.
        return "transformVoidFuture [$future]"
    }
}
