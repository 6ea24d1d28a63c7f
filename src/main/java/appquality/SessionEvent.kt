package appquality

/** SessionEvent under the name this package's importers use (com.google.firebase.sessions.SessionEvent). */
typealias SessionEvent = com.google.firebase.sessions.SessionEvent
