// Stand-in for the Firebase Analytics connector registrar (firebase-analytics is not served by any
// registry). No analytics is collected: the component it builds is a connector that drops events.
package com.google.firebase.analytics.connector.internal

import com.google.firebase.components.ComponentContainer

object AnalyticsConnectorRegistrar {

    /** A connector with no analytics service behind it. */
    class DroppingConnector {
        fun logEvent(origin: String, name: String, params: Any?) = Unit
    }

    @JvmStatic
    fun `_lambda$getComponents$0`(container: ComponentContainer?): Any = DroppingConnector()
}
