// Stand-in for the Firebase Sessions registrar (firebase-sessions is not served by any registry).
// The app's component factories call its builders; without a sessions backend each one returns
// a plain marker of the component it would have built, so the component graph can be created.
package com.google.firebase.sessions

import com.google.firebase.components.ComponentContainer

object FirebaseSessionsRegistrar {

    /** What a builder made: only the name of the component, no session tracking. */
    class Placeholder(val component: String) {
        override fun toString(): String = "FirebaseSessions stand-in: $component"
    }

    @JvmStatic
    fun a(container: ComponentContainer?): Any = Placeholder("sessions")

    @JvmStatic
    fun b(container: ComponentContainer?): Any = Placeholder("session-generator")

    @JvmStatic
    fun c(container: ComponentContainer?): Any = Placeholder("session-firelog-publisher")

    @JvmStatic
    fun d(container: ComponentContainer?): Any = Placeholder("session-datastore")
}
