/*
 * One callback class serves three unrelated APIs: target holds the object each role needs and is
 * cast when it is used. As an Rx BiFunction, kind 0 turns a chain id and an address into a
 * nonce-request Single through the send use case. Any other kind pairs two chains with the staking
 * view model's current selection. attachCompleter expects a CaptureConfig.Builder target and
 * registers a still-capture callback holding the completer. onSuccess expects a one-argument
 * function target; neither of these two methods looks at kind.
 */
package app.erc20.send

import androidx.camera.core.impl.CaptureConfig
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.camera.camera2.internal.Camera2CapturePipeline as CapturePipeline
import camera.StillCaptureCallback
import chains.Chain
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.rxjava3.functions.BiFunction
import kotlinx.coroutines.rx3.rxSingle
import staking.StakingPair
import staking.StakingViewModel

class MultiCallback(
    val target: Any?,
    val kind: Int,
) : BiFunction<Any, Any, Any>, OnSuccessListener<Any?>, CallbackToFutureAdapter.Resolver<Any?> {

    /**
     * Only the builder is kept, and the pipeline argument is dropped; kind 3 would reach the
     * staking branch if apply were called.
     */
    constructor(
        pipeline: CapturePipeline.Pipeline,
        captureConfigBuilder: CaptureConfig.Builder,
    ) : this(captureConfigBuilder, 3)

    override fun apply(first: Any, second: Any): Any {
        return when (kind) {
            0 -> {
                val chainId = first as Long
                val address = second as String
                rxSingle(
                    block = fetchNonceRemoteCoroutine(target as SendEthereumUseCase, chainId, address),
                )
            }
            else -> {
                val inChain = first as Chain
                val stakeChain = second as Chain
                StakingPair(
                    inChain,
                    (target as StakingViewModel).currentSelection,
                    stakeChain,
                )
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val callback = StillCaptureCallback(completer)
        (target as CaptureConfig.Builder).addCameraCaptureCallback(callback)
        return "submitStillCapture"
    }

    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Unit).invoke(result)
    }

}
