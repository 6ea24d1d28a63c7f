// Stand-in for the Firebase Sessions registrar (firebase-sessions is not served by any registry).
// The app's component factories call its builders; without a sessions backend each one returns
// a plain marker of the component it would have built, so the component graph can be created.
package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseSessionsRegistrar {

    /** What a builder made: only the name of the component, no session tracking. */
    public static final class Placeholder {
        public final String component;

        Placeholder(String component) {
            this.component = component;
        }

        @Override
        public String toString() {
            return "FirebaseSessions stand-in: " + component;
        }
    }

    private FirebaseSessionsRegistrar() {
    }

    public static Object a(ComponentContainer container) {
        return new Placeholder("sessions");
    }

    public static Object b(ComponentContainer container) {
        return new Placeholder("session-generator");
    }

    public static Object c(ComponentContainer container) {
        return new Placeholder("session-firelog-publisher");
    }

    public static Object d(ComponentContainer container) {
        return new Placeholder("session-datastore");
    }
}
