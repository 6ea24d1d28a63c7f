/*
 * Casts a pagination response and returns its data; any other input throws ClassCastException.
 */
package app.gateway

import app.model4.PaginationResponseModel
import io.reactivex.rxjava3.functions.Function

object ResultValueExtractor : Function<Any, Any> {

    override fun apply(it: Any) = (it as PaginationResponseModel<*>).data

}
