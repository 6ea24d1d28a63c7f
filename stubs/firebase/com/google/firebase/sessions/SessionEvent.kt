// Stand-in for Firebase Sessions' SessionEvent (firebase-sessions is not served by any registry): the event the
// sessions SDK hands to the transport (EventGDTLogger, log source FIREBASE_APPQUALITY_SESSION) when a session starts.
package com.google.firebase.sessions

/** A session event: its kind, the session it belongs to and when it happened (microseconds since the epoch). */
data class SessionEvent(
    val eventType: String,
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
)
