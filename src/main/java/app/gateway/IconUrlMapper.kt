/*
 * Rx mapper from a PartialFeeResult holding BuyData to its available assets, or an empty list when
 * any link is null.
 */
package app.gateway

import app.buy.model.BuyData
import app.data.result.PartialFeeResult as FeeState
import io.reactivex.rxjava3.functions.Function

internal class IconUrlMapper : Function<Any, Any> {

    override fun apply(t: Any): Any {
        val data = (t as FeeState<*>).value as BuyData?
        return data?.availableAssets?.assets ?: listOf<Any?>()
    }

    companion object {
        val instance = IconUrlMapper()
    }
}
