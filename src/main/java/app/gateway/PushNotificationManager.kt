package app.gateway

/** Shows a push message (title, body and its data) as a system notification (app.factory.NotificationPresenter). */
interface PushNotificationManager {
    fun showNotification(title: String, body: String, data: Map<String, String?>)
}
