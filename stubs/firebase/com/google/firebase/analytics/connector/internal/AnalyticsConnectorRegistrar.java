// Stand-in for the Firebase Analytics connector registrar (firebase-analytics is not served by any
// registry). No analytics is collected: the component it builds is a connector that drops events.
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.components.ComponentContainer;

public final class AnalyticsConnectorRegistrar {

    /** A connector with no analytics service behind it. */
    public static final class DroppingConnector {
        public void logEvent(String origin, String name, Object params) {
        }
    }

    private AnalyticsConnectorRegistrar() {
    }

    public static Object _lambda$getComponents$0(ComponentContainer container) {
        return new DroppingConnector();
    }
}
