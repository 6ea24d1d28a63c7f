/*
 * Fetches system alerts for a fixed app version string and wraps the result in an Optional that
 * holds null when the response lacks its required fields.
 */
package app.gateway

import alerts.AlertsApi
import alerts.SystemAlertsResponse
import common.Optional
import app.api3.SignerRepository
import app.bundle.subscribeOnIoSingle
import io.reactivex.rxjava3.core.Single

class AppVersionGateway(
    private val systemApi: AlertsApi,
) : SignerRepository {
    override fun fetch(): Single<Optional<SystemAlertsResponse>> {
        return systemApi.fetchAlerts("1.22.7").map { Optional(it.takeIf { alert -> alert.hasRequiredFields() }) }
            .subscribeOnIoSingle()
    }
}
