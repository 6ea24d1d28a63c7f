/*
 * Key server lookup results, with one subtype per lookup: a resolved identity holding a Cacao, or
 * a resolved invite key.
 */
package com.valtatix.android.keyserver.model

import com.reown.android.internal.common.signing.cacao.Cacao
import com.squareup.moshi.JsonClass

sealed class KeyServerResponse {

    @JsonClass(generateAdapter = true)
    data class ResolveIdentity(val cacao: Cacao) : KeyServerResponse()

    @JsonClass(generateAdapter = true)
    data class ResolveInvite(val inviteKey: String) : KeyServerResponse()
}
