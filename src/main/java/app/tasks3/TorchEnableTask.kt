/*
 * Plays three callback roles, each casting owner to a different type, so an instance suits only
 * the role it was built for. As an AsyncFunction it waits on owner's future for a capture pipeline
 * and runs its post-capture step. As a Function4 it prepares a transfer through the
 * SendViewModel's repository. As a Resolver it turns on the torch.
 */
package app.tasks3

import com.google.common.util.concurrent.ListenableFuture as o_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.rx3.SendViewModel
import app.wallet10.Wallet
import androidx.camera.camera2.internal.Camera2CapturePipeline as H_2
import java.math.BigDecimal

class TorchEnableTask(
    val owner: Any?
) : com.google.common.util.concurrent.AsyncFunction<Void?, Void>, io.reactivex.rxjava3.functions.Function4<Any, Any, Any, Any, Any>, CallbackToFutureAdapter.Resolver<Void?> {
    override fun apply(unit: Void?): o_2<Void> {
        // get() blocks until owner's future completes and throws if that future failed.
        val binder = (owner as o_2<*>).get() as androidx.camera.core.impl.CameraCapturePipeline

        val result = binder.invokePostCapture()
        return result
    }

    override fun apply(
        wallet: Any,
        any: Any,
        any2: Any,
        any3: Any
    ): Any {
        // Arguments arrive as wallet, amount, send address, receive address, but prepareTransfer
        // takes the amount last.
        val wallet = wallet as Wallet
        val amount = any as BigDecimal
        val sendAddress = any2 as String
        val receiveAddress = any3 as String

        val vm = owner as SendViewModel

        val usecase = vm.sendRepository

        return usecase.prepareTransfer(
            wallet,
            sendAddress,
            receiveAddress,
            amount
        )
    }

    override fun attachCompleter(options: CallbackToFutureAdapter.Completer<Void?>): Any {
        val session = owner as H_2.TorchTask

        session.cameraControl.torchControl.enableTorchInternal(options, true)

        return "TorchOn"
    }
}
