/*
 * Maps engine objects and namespace maps onto the sign client's model types, converts namespaces
 * between the wallet kit, sign and engine types, and turns a sign response into a JSON-RPC
 * response. Map converters copy fields positionally and collect them with toMap(linkedMapOf()), so
 * keys keep the source's iteration order and the declared LinkedHashMap type is met. Nullable
 * fields use ?., so null stays null.
 */
package app.walletconnect

import com.valtatix.android.internal.common.JsonRpcResponse
import com.reown.walletkit.client.Wallet.Model.Namespace
import com.valtatix.android.internal.common.model.Validation
import com.valtatix.android.utils.toClient
import com.valtatix.sign.client.Sign.Model
import com.valtatix.sign.engine.model.EngineDO

/**
 * Chains, accounts, methods and events become the four constructor arguments in that order; the
 * keys are kept unchanged.
 */
fun LinkedHashMap<String, Namespace.Session>.toSignSessionNamespaces(): LinkedHashMap<String, Model.i_2.b_2> {
    return this.mapValues { (_, sessionNamespace) ->
        Model.i_2.b_2(
            sessionNamespace.chains,
            sessionNamespace.accounts,
            sessionNamespace.methods,
            sessionNamespace.events
        )
    }.toMap(linkedMapOf())
}

/**
 * The three fields of d build the nested value, and c is converted only when it is present.
 */
fun EngineDO.u_2.toSignPairing(): Model.r_2 {
    return Model.r_2(
        this.a,
        this.b,
        this.c?.toClient(),
        Model.r_2.a_2(
            this.d.a,
            this.d.b,
            this.d.c
        )
    )
}

/**
 * a contributes its value and b its seconds; e and g may be null, while d and f are always
 * converted.
 */
fun EngineDO.j_2.toSignSettled(): Model.m_2 {
    return Model.m_2(
        this.c,
        this.a.value,
        this.b.seconds,
        this.d.toSignNamespaceMap(),
        this.e?.toSignNamespaceMap(),
        this.f.toSignSessionNamespaceMap(),
        this.g?.toClient()
    )
}

/**
 * Builds the same model type, with the same field mapping, as toSignSettled.
 */
fun EngineDO.p_2.toSignSession(): Model.m_2 {
    return Model.m_2(
        this.c,
        this.a.value,
        this.b.seconds,
        this.d.toSignNamespaceMap(),
        this.e?.toSignNamespaceMap(),
        this.f.toSignSessionNamespaceMap(),
        this.g?.toClient()
    )
}

/**
 * Only g and h are converted; the other ten fields pass through unchanged.
 */
fun EngineDO.r_2.toSignRequest() = Model.q_2(
    this.a,
    this.b,
    this.c,
    this.d,
    this.e,
    this.f,
    this.g.toSignNamespaceMap(),
    this.h.toSignNamespaceMap(),
    this.i,
    this.j,
    this.k,
    this.l
)

fun EngineDO.z_2.toSignVerification() = Model.x_2(
    this.a,
    this.b,
    when (this.c) {
        Validation.VALID -> Model.w_2.VALID
        Validation.INVALID -> Model.w_2.INVALID
        Validation.UNKNOWN -> Model.w_2.UNKNOWN
    },
    this.d,
    this.e
)

/**
 * Accepts any Map, so the key order follows whatever order that map iterates in.
 */
fun Map<String, EngineDO.e_2.a_2>.toSignNamespaceMap(): LinkedHashMap<String, Model.i_2.a_2> {
    return this.mapValues { (_, sessionNamespace) ->
        Model.i_2.a_2(
            sessionNamespace.a,
            sessionNamespace.b,
            sessionNamespace.c
        )

    }.toMap(linkedMapOf())
}

fun LinkedHashMap<String, EngineDO.e_2.b_2>.toSignSessionNamespaceMap(): LinkedHashMap<String, Model.i_2.b_2> {
    return this.mapValues { (_, sessionNamespace) ->
        Model.i_2.b_2(
            sessionNamespace.a,
            sessionNamespace.b,
            sessionNamespace.c,
            sessionNamespace.d
        )
    }.toMap(linkedMapOf())
}

fun Model.h_2.toJsonRpcResponse(): JsonRpcResponse {
    // With no else branch, b_2 and a_2 must be the only cases; the b and c of a_2 become the
    // error's code and message.
    return when (this) {
        is Model.h_2.b_2 -> JsonRpcResponse.JsonRpcResult(
            id = this.a,
            result = this.b
        )

        is Model.h_2.a_2 -> JsonRpcResponse.JsonRpcError(
            id = this.a,
            error = JsonRpcResponse.Error(
                code = this.b,
                message = this.c
            )
        )
    }
}

fun LinkedHashMap<String, Model.i_2.a_2>.toProposalNamespaces(): LinkedHashMap<String, Namespace.Proposal> {
    // Passes b before a, unlike the a, b, c order the other converters use.
    return this.mapValues { (_, namespaceVO) ->
        Namespace.Proposal(
            namespaceVO.b,
            namespaceVO.a,
            namespaceVO.c
        )
    }.toMap(linkedMapOf())
}

/**
 * Rebuilds engine session namespaces from the same four fields that toSignSessionNamespaceMap
 * copies out.
 */
fun LinkedHashMap<String, Model.i_2.b_2>.toEngineSessionNamespaces(): LinkedHashMap<String, EngineDO.e_2.b_2> {
    return this.mapValues { (_, namespaceVO) ->
        EngineDO.e_2.b_2(
            namespaceVO.a,
            namespaceVO.b,
            namespaceVO.c,
            namespaceVO.d
        )
    }.toMap(linkedMapOf())
}
