/*
 * Adapts one untyped handler to three callback roles, casting it to the type each entry point
 * needs, so a wrong handler type shows up only as a ClassCastException when that role is called.
 */
package app.tasks

import androidx.camera.camera2.internal.Camera2CapturePipeline as CapturePipeline
import com.google.android.gms.tasks.OnSuccessListener
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import completion.FutureAdapter
import functional.BiMapper
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import futures.TimeoutResolver
import java.util.concurrent.TimeUnit
import lambdas.IndexedFunction
import rawtx.ReplaceRawTxData
import runnables.IndexedRunnable
import transfer.ReplaceMapper
import transfer.TransferMapper
import app.fee.FeePresenter as TransferModel
import app.wallet10.Wallet

class BalanceRequestHandler(val handler: Any?) : OnSuccessListener<Any?>, BiMapper,
    AsyncFunction<Any?, Any> {
    /**
     * Loads the wallet through the presenter's wallet source, then maps the result through
     * TransferMapper and after that through a ReplaceMapper bound to the replacement data and the
     * same wallet.
     */
    override fun apply(wallet: Any, replaceRawTxData: Any): Any {
        val source = wallet as Wallet
        val data = replaceRawTxData as ReplaceRawTxData

        return (handler as TransferModel).walletSource.load(source)
            .map(TransferMapper)
            .map(ReplaceMapper(data, source))
    }

    /**
     * A true flag registers a result listener on the control and runs the follow-up runnable on
     * the control's executor once the listener's future finishes. It also bounds the wait with the
     * timeout converted to milliseconds, so 1,500,000,000 ns becomes 1500 ms. False or null gives
     * an already-completed null future.
     */
    override fun apply(param: Any?): ListenableFuture<Any> {
        val b = param as Boolean?
        val fd = handler as CapturePipeline.Pipeline
        if (b == true)
        {
            val writeup = fd.timeoutNanos
            val checker = IndexedFunction(6)
            val duration = TimeUnit.NANOSECONDS.toMillis(writeup)
            val writeProcessor = CapturePipeline.ResultListener(checker)
            val title = fd.control

            title.addCaptureResultListener(writeProcessor)

            val file = IndexedRunnable(2, title, writeProcessor)

            val future = writeProcessor.future

            future.addListener(file, title.executor)

            return FutureAdapter.getFuture(TimeoutResolver(future, fd.scheduledExecutor, duration))
        }
        else
        {
            return Futures.immediateFuture(null) as ListenableFuture<Any>
        }

    }

    override fun onSuccess(result: Any?): Unit = (handler as (Any?) -> Unit).invoke(result)
}
