/*
 * Lets one captured object serve several RxJava and callback interfaces, and the arity field
 * matters only to the two-argument apply. That apply either returns a coroutine-backed Single that
 * fetches a nonce, or asks the presenter's fee use case for the fee of sending the whole balance.
 * The other entry points ignore arity. The Throwable form returns the captured fallback, the
 * four-argument form zips four materialized notifications, and execute resets the upload worker's
 * metrics store. captured must have the type each entry point casts it to, or that call throws
 * ClassCastException.
 */
@file:Suppress("UPPER_BOUND_VIOLATED")

package app.erc20.send

import coins.Asset
import combiners.QuadCombiner
import feeoptions.FeeLoadResult
import feeoptions.TransactionFeeOption
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4
import kotlinx.coroutines.rx3.rxSingle
import modes.SendMode
import app.exchange4.AmountSendPresenter
import sync.SyncGuard
import upload.UploadWorker
import java.math.BigDecimal

/**
 * Function shared by several fee and nonce lookups.
 * 0: (chainId, address) -> Single with the nonce fetched from the chain
 * 1: (feeOpt, asset) -> fee calculated for sending the whole balance
 */
class ChainFeeFunction(@JvmField val captured: Any?, @JvmField val arity: Int) :
    BiFunction<Any?, Any?, Any?>,
    Function<Throwable, Any?>,
    SyncGuard.Section,
    Function4<Any?, Any?, Any?, Any?, Any?>
{
    /**
     * The result is a Single for arity 0 and whatever calculate returns for any other arity.
     */
    override fun apply(p1: Any?, p2: Any?): Any? = when (arity) {
        // Lambda: (chainId, address)
        0 ->
        {
            val chainId = p1 as Long
            val address = p2 as String

            // rxSingle runs the suspend block only on subscription, so no nonce request starts
            // here.
            rxSingle(block = FetchNonceFromChainContinuation(captured as SendErc20EthereumTokenUseCase, chainId, address))
        }

        // Lambda: (feeOpt, asset)
        else ->
        {
            val feeOpt = p1 as TransactionFeeOption
            val asset = p2 as Asset?

            val feeUseCase = (captured as AmountSendPresenter).feeUseCase
            // asset!! throws on a null asset; the zero amount with SEND_ALL makes the fee cover
            // the whole balance rather than a typed amount.
            feeUseCase.calculate(asset!!, BigDecimal.ZERO, feeOpt, SendMode.SEND_ALL)
        }
    }

    /**
     * The error is dropped and the same captured Fallback instance comes back for every failure.
     */
    override fun apply(error: Throwable): Any? = captured as FeeLoadResult.Fallback

    override fun apply(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?
    {
        val t1 = p1 as Notification<*>
        val t2 = p2 as Notification<*>
        val t3 = p3 as Notification<*>
        val t4 = p4 as Notification<*>

        // value is non-null only for an onNext notification; error and completion notifications
        // give null.
        val v1 = t1.value
        val v2 = t2.value
        val v3 = t3.value
        val v4 = t4.value

        // Example: if t1 holds a value and t2 holds an error, the throw below rethrows t2's error;
        // if all four are completions, it throws IllegalStateException.
        if (v1 != null && v2 != null && v3 != null && v4 != null)
        {
            val first = Single.just(v1)
            val second = Single.just(v2)
            val third = Single.just(v3)
            val fourth = Single.just(v4)
            val combiner = captured as QuadCombiner
            // Each source is Single.just, so the zip emits the combiner's result as soon as it is
            // subscribed.
            return Single.zip(
                first,
                second,
                third,
                fourth,
                Function4 { given0: Any, given1: Any, given2: Any, given3: Any -> combiner.invoke(given0, given1, given2, given3) }
            )
        }

        // Propagate the first error, if any notification carries one
        throw t1.error ?: t2.error ?: t3.error ?: t4.error ?: IllegalStateException()
    }

    override fun execute(): Any?
    {
        (captured as UploadWorker).metricsStore.reset()
        return null
    }
}
