/*
 * Turns a submitted PIN into an Observable that emits that same PIN once the flow's storage work
 * completes, or errors if that work fails. The branch is picked by the Caller ordinal: wallet
 * creation and import, unlock, or the PIN and lock-option changes.
 */
package app.pin

import app.credentials.PinCallable
import app.functions.UseCaseMapper
import app.security.CredentialMapper
import app.security.PinCompletableMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Objects

class PinSubmitMapper(private val viewModel: PinViewModel) : Function<String, Any> {
    override fun apply(pin: String): Any {
        val credentials = viewModel.credentials
        // Branches follow the ordinal of the pin flow
        return when (viewModel.flow.ordinal) {
            0, 4 -> {
                val lockOption = viewModel.lockOption.value
                val deps = viewModel.walletDeps
                val changes = deps.credentialGateway.observe()
                // firstOrError takes only the first value and errors if the stream completes
                // empty.
                val first = changes.firstOrError()
                val mapped = first.flatMap(CredentialMapper)
                mapped.flatMapCompletable { PinCompletableMapper(0, deps, pin, lockOption).apply(it) as Completable }
            }
            1 -> {
                val store = credentials.store
                // Unlock stores nothing; it resets the mistakes counter and then the blocking
                // start time.
                store.setMistakesCounter(0).andThen(store.setStartBlockingTime(0L))
            }
            2, 3, 5, 6 -> {
                val lockOption = viewModel.lockOption.value
                val useCase = viewModel.credentialUseCase
                val task = PinCallable(pin, 1)
                // PinCallable runs on the computation scheduler, and the later steps continue on
                // io.
                val subscribed = Single.fromCallable(task).subscribeOn(Schedulers.computation())
                val scheduler = Schedulers.io()
                Objects.requireNonNull(scheduler, "scheduler is null")
                val observed = subscribed.observeOn(scheduler)
                val saved = observed.flatMapCompletable { UseCaseMapper(useCase, 13).apply(it) as Completable }
                    .andThen(useCase.credentialGateway.setLockOption(lockOption))
                val store = credentials.store
                saved.andThen(store.setMistakesCounter(0).andThen(store.setStartBlockingTime(0L)))
            }
            else -> throw NoWhenBranchMatchedException()
        }.let {
            // The andThen steps run one after another, and the PIN is emitted only after the last
            // one completes.
            it
                .toSingleDefault(pin)
                .toObservable()
        }
    }
}
