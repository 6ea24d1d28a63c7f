package app.relay.flow

import com.valtatix.foundation.network.model.RelayDTO
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that maps each relay subscription request to the relay model
 * request and passes it on to [downstream].
 */
internal class RelaySubscriptionCollector(
    val downstream: FlowCollector<C7.b_2.a_2.c_2.a_3>,
) : FlowCollector<RelayDTO.Subscription.Request> {

    /**
     * Fields are copied by position into the model types, so reordering a constructor parameter on
     * either side silently shifts values rather than failing to compile if types match.
     */
    override suspend fun emit(value: RelayDTO.Subscription.Request) {
        val params = value.d
        val subscriptionId = params.a.a
        val data = params.b
        val subscriptionData = C7.b_2.a_2.c_2.a_3.a_4.a_5(data.a.a, data.b, data.c, data.d, data.e)
        val requestParams = C7.b_2.a_2.c_2.a_3.a_4(subscriptionId, subscriptionData)
        downstream.emit(
            value = C7.b_2.a_2.c_2.a_3(value.a, value.b, value.c, requestParams)
        )
    }
}
