package analytics

import app.alert.AlertRelayRequest
import io.reactivex.rxjava3.core.Completable

/**
 * Where the app's failure reports go: the backend's alert relay (app.rx.bridge.TokenRepositoryBridge
 * over relay.AlertRelayApi).
 */
interface AnalyticsGateway {
    fun load(request: AlertRelayRequest): Completable
}
