package app.identifiers

import android.os.Bundle
import app.alerts2.DefaultAnalyticEvent
import com.google.firebase.analytics.FirebaseAnalytics

/** The Firebase analytics service among the analytics callbacks (KeyType.FIREBASE). */
class FirebaseAnalyticsCallback(private val analytics: FirebaseAnalytics) : Callback {

    override fun getType(): KeyType = KeyType.FIREBASE

    /** Logs the event; numbers and booleans keep their type, other values go as text. */
    override fun onData(defaultAnalyticEvent: DefaultAnalyticEvent) {
        val bundle = Bundle()
        defaultAnalyticEvent.inputParams.forEach { (key, value) ->
            when (value) {
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        analytics.logEvent(defaultAnalyticEvent.eventName, bundle)
    }

    /** Identifies the user: the identifier becomes the user id, the entries user properties. */
    override fun onFailure(identifierTable: IdentifierTable) {
        analytics.setUserId(identifierTable.identifier)
        identifierTable.entries.forEach { (name, value) -> analytics.setUserProperty(name, value) }
    }
}
