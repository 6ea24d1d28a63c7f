package app.gateway

import app.alerts2.TechnicalPopupModel
import common.Optional
import alerts.SystemAlertResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps an alert in Optional; incomplete responses produce an empty Optional.
 */
object ResponseToOptionalMapper : Function<Any, Any> {

    override fun apply(response: Any) = (response as SystemAlertResponse)
        .takeIf(SystemAlertResponse::hasRequiredFields)
        ?.run {
            TechnicalPopupModel(
                title = getTitle()!!,
                content = getBody()!!,
                actionTitle = getLink().orEmpty()
            )
        }
        .run(::Optional)

}
