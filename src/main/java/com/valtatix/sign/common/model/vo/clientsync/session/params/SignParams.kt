package com.valtatix.sign.common.model.vo.clientsync.session.params

import com.squareup.moshi.JsonClass
import com.reown.walletkit.client.Wallet.Model.Namespace
import com.valtatix.sign.common.model.vo.clientsync.common.PayloadParams
import com.valtatix.sign.common.model.vo.clientsync.common.Requester
import com.valtatix.sign.common.model.vo.clientsync.session.payload.SessionEventVO
import com.valtatix.sign.common.model.vo.clientsync.session.payload.SessionRequestVO

/**
 * The params of a session's sign-protocol messages. Each class is read by the generated
 * `SignParams_*JsonAdapter` beside it.
 */
sealed class SignParams {

    /** Ends a session; [code] is the reason (6000: the user disconnected). */
    @JsonClass(generateAdapter = true)
    data class DeleteParams(val code: Int = USER_DISCONNECTED, val message: String) : SignParams()

    @JsonClass(generateAdapter = true)
    data class EventParams(val event: SessionEventVO, val chainId: String) : SignParams()

    /** Extends a session to the given expiry (seconds since the epoch). */
    @JsonClass(generateAdapter = true)
    data class ExtendParams(val expiry: Long) : SignParams()

    @JsonClass(generateAdapter = true)
    data class SessionAuthenticateParams(
        val requester: Requester,
        val authPayload: PayloadParams,
        val expiryTimestamp: Long,
    ) : SignParams()

    @JsonClass(generateAdapter = true)
    internal data class SessionRequestParams(val request: SessionRequestVO, val chainId: String) : SignParams()

    @JsonClass(generateAdapter = true)
    data class UpdateNamespacesParams(val namespaces: Map<String, Namespace.Session>) : SignParams()

    companion object {
        const val USER_DISCONNECTED = 6000
    }
}
