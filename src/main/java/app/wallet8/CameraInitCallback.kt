/*
 * Serves as two unrelated callbacks, and what owner and payload must hold depends on which method
 * is called. As a capture request handler, attach treats owner as a CameraManager and payload as a
 * CameraInfoProvider. It wires a camera-provider future to a task that reads the provider's info,
 * and registers a FeeResult callback for when that task completes. As a three-argument function,
 * invoke treats owner as an AmountSendPresenter and payload as a BigDecimal amount, and builds a
 * transaction only when a fee is given. Each instance fits one role only, because the other
 * method's casts throw ClassCastException.
 */
package app.wallet8

import app.adapters.CameraInfoProvider
import app.alerts2.Fee
import app.exchange4.AmountSendPresenter
import app.tasks2.TaskWrapper
import app.wallet.connection.ValueMapper
import app.wallet10.Wallet
import camera.CameraBinder
import camera.CameraProviders
import camera.ProcessCameraFuture
import executors.SchedulerProvider
import futures.CameraFuture
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import messaging.MessagingSource
import common.Optional

class CameraInitCallback(val owner: Any?, val payload: Any?) : CameraFuture.CaptureRequestHandler<Any?>, Function3<Any?, Any?, Any?, Single<out Any>> {
    override
    fun attach(options: CameraFuture.CaptureRequestOptions<Any?>): String {
        val manager = owner as CameraManager
        val provider = payload as CameraInfoProvider
        // Building the chain and registering its listener both happen under the manager's lock, so
        // concurrent attach calls that share one manager run one after another.
        synchronized(manager.lock) {
            val future = ProcessCameraFuture.create(CameraProviders.Default.provider)
            val listener = PropertyLambda(provider)
            val taskWrapper = TaskWrapper(listener)
            val executor = SchedulerProvider.executor()
            val binder = CameraBinder.bind(future, taskWrapper, executor)

            val feeResult = FeeResult(options, provider)
            val executor2 = SchedulerProvider.executor()
            val callback = CameraBinder.Callback(binder, feeResult)
            binder.addListener(callback, executor2)
            val unit = Unit
        }
        // The returned tag is a constant and does not depend on whether binding succeeded.
        return "ProcessCameraProvider-initializeCameraX"
    }

    override
    fun invoke(o: Any?, o2: Any?, o3: Any?): Single<out Any> {
        val feeOpt = o as Optional<*>
        val wallet = o2 as Wallet?
        val messaging = o3 as MessagingSource?
        val single: Single<out Any>
        // Only builds the transaction once a fee is present
        if (feeOpt.value as Fee? != null) {
            val feeUseCase = (owner as AmountSendPresenter).feeUseCase
            val amount = payload as BigDecimal?
            single = feeUseCase.buildTransaction(wallet!!, amount!!, feeOpt, messaging!!)
        } else {
            // Without a fee, the result is whatever ValueMapper.just gives for null, and the
            // wallet, amount and messaging values are never forced non-null.
            single = ValueMapper.just (null)
        }
        return single
    }

}
