/*
 * Turns a system-alert response into an Optional popup model, which is empty when
 * hasRequiredFields returns false.
 */
package app.gateway

import app.alerts2.TechnicalPopupModel
import app.api3.Optional
import alerts.SystemAlertsResponse
import io.reactivex.rxjava3.functions.Function

object ResponseToOptionalMapper : Function<Any, Any> {

    override fun apply(response: Any) = (response as SystemAlertsResponse)
        .takeIf(SystemAlertsResponse::hasRequiredFields)
        ?.run {
            TechnicalPopupModel(
                title = title!!,
                message = body!!,
                link = link.orEmpty()
            )
        }
        .run(::Optional)

}
