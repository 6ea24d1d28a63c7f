/*
 * Turns a push token result into the Completable that sends it: success registers the token, and
 * failure is logged and finishes without error.
 */
package app.push4

import android.util.Log
import result.EvmResult
import app.errors.AlreadySubmittedError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class SendTokenMapper(
    private val useCase: SendPushTokenUseCase,
) : Function<EvmResult<String>, Completable> {

    /**
     * Runs inside the use case's scope, so the gateway and the EnableTask argument both refer to
     * the use case.
     */
    override fun apply(dataPushToken: EvmResult<String>): Completable {
        return with(this.useCase) {
            when (dataPushToken) {
                is EvmResult.EvmSuccess -> {
                    // EnableTask runs only after registerPushToken completes, so a failed send
                    // skips it.
                    pushTokenGateway.registerPushToken(dataPushToken.value)
                            .doOnComplete(EnableTask(this))
                }
                is EvmResult.EvmFailure -> {
                    // An AlreadySubmittedError here comes from TokenSubmittedMapper when the
                    // stored flag was true.
                    when (dataPushToken.error) {
                        is AlreadySubmittedError -> {
                            Log.d("SendPushTokenUseCase", "the push token already submitted")
                        }
                        else -> {
                            Log.d("SendPushTokenUseCase", dataPushToken.error.message ?: "unknown error")
                        }
                    }
                    // Every failure becomes a normal completion, so callers of createPushTokenFlow
                    // cannot tell a skipped send from a successful one.
                    Completable.complete()
                }
            }
        }
    }
}
