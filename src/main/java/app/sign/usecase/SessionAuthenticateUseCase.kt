package app.sign.usecase

import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.valtatix.sign.engine.model.EngineDO
import kotlinx.coroutines.CompletableDeferred
import ttl.Topic
import ttl.Ttl

/**
 * The sign engine's authenticate call of a dapp: the authenticate request goes out on the pairing topic and, for
 * wallets that cannot answer one, a session proposal beside it. Here its two publish steps, which
 * [PublishAuthenticateDeferredContinuation] and [PublishProposeDeferredContinuation] resume: each waits until the
 * relay has taken the message and gives the outcome as a Result.
 */
class SessionAuthenticateUseCase(private val relay: Relay) {

    /** The relay as the use case publishes through it. */
    interface Relay {
        /** Hears the messages on [topic] from now on. */
        fun subscribe(topic: Topic)

        /** Publishes [params] as a [method] request on [topic], kept for [ttl]; [onResult] hears whether the relay took it. */
        fun publish(topic: Topic, method: String, params: Any, ttl: Ttl, onResult: (Result<Unit>) -> Unit)
    }

    /** Publishes and waits for the relay's answer. */
    private suspend fun publish(topic: Topic, method: String, params: Any, ttl: Ttl): Result<Unit> {
        val deferred = CompletableDeferred<Result<Unit>>()
        relay.publish(topic, method, params, ttl) { deferred.complete(it) }
        return deferred.await()
    }

    companion object {
        private const val SESSION_AUTHENTICATE = "wc_sessionAuthenticate"
        private const val SESSION_PROPOSE = "wc_sessionPropose"

        /**
         * Sends the authenticate request [params] on [pairingTopic]; the wallet answers on [responseTopic], which is
         * listened to first so that no answer is missed.
         */
        @JvmStatic
        @JvmName("publishSessionAuthenticateDeferred")
        suspend fun publishSessionAuthenticateDeferred(
            useCase: SessionAuthenticateUseCase,
            pairingTopic: Topic,
            responseTopic: Topic,
            params: SignParams.SessionAuthenticateParams,
            ttl: Ttl,
        ): Result<Unit> {
            useCase.relay.subscribe(responseTopic)
            return useCase.publish(pairingTopic, SESSION_AUTHENTICATE, params, ttl)
        }

        /** Sends [proposal] on [pairingTopic], for wallets that answer a proposal instead of the authenticate request. */
        @JvmStatic
        @JvmName("publishSessionProposeDeferred")
        suspend fun publishSessionProposeDeferred(
            useCase: SessionAuthenticateUseCase,
            pairingTopic: Topic,
            proposal: EngineDO.r_2,
            ttl: Ttl,
        ): Result<Unit> = useCase.publish(pairingTopic, SESSION_PROPOSE, proposal, ttl)
    }
}
