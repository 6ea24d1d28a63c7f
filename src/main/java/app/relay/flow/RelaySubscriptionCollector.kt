/*
 * Converts each relay-layer subscription request into the RPC model request and emits it
 * downstream, copying the id, jsonrpc and method unchanged.
 */
package app.relay.flow

import com.valtatix.foundation.network.model.RelayDTO
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that maps each relay subscription request to the relay model
 * request and passes it on to [downstream].
 */
internal class RelaySubscriptionCollector(
    val downstream: FlowCollector<app.rpc.model.RpcMessage.Call.Subscription.Request>,
) : FlowCollector<RelayDTO.Subscription.Request> {

    /**
     * The topic is unwrapped to its value and the subscription id to its id, while message,
     * publishedAt, attestation and tag pass through as they are. The call suspends until
     * downstream.emit returns.
     */
    override suspend fun emit(value: RelayDTO.Subscription.Request) {
        val params = value.params
        val subscriptionId = params.subscriptionId.id
        val data = params.subscriptionData
        val subscriptionData = app.rpc.model.RpcMessage.Call.Subscription.Request.Params.SubscriptionData(data.topic.value, data.message, data.publishedAt, data.attestation, data.tag)
        val requestParams = app.rpc.model.RpcMessage.Call.Subscription.Request.Params(subscriptionId, subscriptionData)
        downstream.emit(
            value = app.rpc.model.RpcMessage.Call.Subscription.Request(value.id, value.jsonrpc, value.method, requestParams)
        )
    }
}
