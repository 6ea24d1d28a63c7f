/*
 * Handles notification_created events by parsing the first argument's string form as a
 * NotificationCreatedResponse. When the response carries a record id, a NotificationCreatedModel
 * with that id goes to the notification relay.
 */
package app.wallet.connection

import app.model2.NotificationCreatedModel
import app.network.dto.NotificationCreatedResponse

class NotificationCreatedListener(private val socket: SocketInteractor) : io.socket.emitter.Emitter.Listener {
    override fun call(vararg args: Any) {
        SocketInteractor.Companion.logEvent("notification_created", args)
        val li = socket

        try {
            val parser = li.notificationParser
            // If there is no argument, or the response has no recordId, model stays null and
            // nothing is emitted. Malformed JSON throws and is caught below as a decode failure.
            val obj = args.firstOrNull()
            var model: NotificationCreatedModel? = null
            if (obj != null) {
                val str = obj.toString()
                val recordId = parser.gson.fromJson(
                    str,
                    NotificationCreatedResponse::class.java
                ).recordId
                if (recordId != null) {
                    model = NotificationCreatedModel(recordId)
                }
            }
            if (model != null) {
                li.notificationSubject.accept(model)
            }
        } catch (e: Exception) {
            SocketInteractor.Companion.logDecodeFailure(
                "notification_created",
                args
            )
        }
    }

}
