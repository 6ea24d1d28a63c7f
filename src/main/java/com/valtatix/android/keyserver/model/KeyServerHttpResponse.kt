package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonClass

/**
 * The key server's HTTP answers: a status, an error when the call failed, and the call's value.
 * Each class is read by the generated `KeyServerHttpResponse_*JsonAdapter` beside it.
 */
sealed class KeyServerHttpResponse {
    abstract val status: String
    abstract val error: Error?

    @JsonClass(generateAdapter = true)
    data class RegisterIdentity(override val status: String, override val error: Error?, val value: String?) : KeyServerHttpResponse()

    @JsonClass(generateAdapter = true)
    data class UnregisterIdentity(override val status: String, override val error: Error?, val value: String?) : KeyServerHttpResponse()

    @JsonClass(generateAdapter = true)
    data class RegisterInvite(override val status: String, override val error: Error?, val value: String?) : KeyServerHttpResponse()

    @JsonClass(generateAdapter = true)
    data class UnregisterInvite(override val status: String, override val error: Error?, val value: String?) : KeyServerHttpResponse()

    @JsonClass(generateAdapter = true)
    data class ResolveInvite(override val status: String, override val error: Error?, val value: KeyServerResponse.ResolveInvite) : KeyServerHttpResponse()

    /** The error a failed call carries. */
    data class Error(val message: String)
}
