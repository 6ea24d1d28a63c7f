package app.relay.socket

import app.alert.AlertRelayRequest
import app.analytics.gateway.AnalyticsGateway
import app.analytics4.AnalyticsDependencies
import io.reactivex.rxjava3.core.Completable

/** Sends an error alert through the analytics gateway ([ErrorReporter]'s last step). */
internal class AlertSender(private val gateway: AnalyticsGateway) {
    fun send(alert: AlertRelayRequest): Completable = gateway.load(alert)
}

/** The alert sender over these dependencies' gateway, under the name [ErrorReporter] reads it by. */
internal val AnalyticsDependencies.alertSender: AlertSender get() = AlertSender(analyticsGateway)
