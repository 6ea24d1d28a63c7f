/*
 * Turns the submitted flag into a token result: true gives a ready-made failure, and false asks
 * Firebase for the token.
 */
package app.push4

import result.EvmResult
import app.errors.AlreadySubmittedError
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class TokenSubmittedMapper(
    private val useCase: SendPushTokenUseCase,
) : Function<Boolean, Single<EvmResult<String>>> {

    override fun apply(isSubmitted: Boolean): Single<EvmResult<String>> {
        return if (isSubmitted) {
            // No Firebase call is made in this case.
            Single.just(EvmResult.EvmFailure(AlreadySubmittedError()))
        } else {
            useCase.firebaseDataProvider.getPushToken()
        }
    }
}
