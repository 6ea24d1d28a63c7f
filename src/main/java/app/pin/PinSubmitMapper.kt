package app.pin

import app.credentials.PinCallable
import app.functions.UseCaseMapper
import app.security.CredentialMapper
import app.security.PinCompletableMapper
import io.reactivex.rxjava3.functions.Function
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
                val first = sn.l_2(changes)
                val mapped = wn.k_2(first, CredentialMapper.instance)
                wn.l_2(mapped, PinCompletableMapper(0, deps, pin, lockOption))
            }
            1 -> {
                val store = credentials.store
                // Zero attempts and zero lock time clear any lockout left by earlier failed
                // entries.
                store.saveAttempts(0).d(store.saveLockTime(0L))
            }
            2, 3, 5, 6 -> {
                val lockOption = viewModel.lockOption.value
                val useCase = viewModel.credentialUseCase
                val task = PinCallable(pin, 1)
                val subscribed = wn.n_2(task).o(Gn.a_2.b)
                val scheduler = Gn.a_2.c
                // Fails fast with a clear message if the scheduler is null, before it is used for
                // observing.
                Objects.requireNonNull(scheduler, "scheduler is null")
                val observed = wn.r_2(subscribed, scheduler)
                val saved = wn.l_2(observed, UseCaseMapper(useCase, 13))
                    .d(useCase.repository.saveLockOption(lockOption))
                val store = credentials.store
                saved.d(store.saveAttempts(0).d(store.saveLockTime(0L)))
            }
            else -> throw NoWhenBranchMatchedException()
        }.let {
            // Whatever branch ran, the result is mapped to the entered PIN.
            it
                .m(pin)
                .r()
        }
    }
}
