package app.sign.usecase

import com.reown.walletkit.client.Wallet
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The sign engine's answer to a dapp's session request; here only its last step, which
 * [RemovePendingSessionRequestContinuation] resumes: the answered request leaves the pending ones and the next
 * pending request is emitted for the wallet to show.
 */
class RespondSessionRequestUseCase(
    private val pendingRequests: MutableList<Wallet.Model.SessionRequest>,
    private val events: MutableSharedFlow<Wallet.Model.SessionRequest>,
) {
    private val lock = Mutex()

    companion object {
        @JvmStatic
        suspend fun removePendingSessionRequestAndEmit(useCase: RespondSessionRequestUseCase, requestId: Long) {
            val next = useCase.lock.withLock {
                useCase.pendingRequests.removeAll { it.request.id == requestId }
                useCase.pendingRequests.firstOrNull()
            }
            if (next != null) useCase.events.emit(next)
        }
    }
}
