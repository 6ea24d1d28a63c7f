// Stand-in for the encoder Firebase Sessions' EventGDTLogger hands to the transport (its encode method reference):
// a session event as the JSON bytes the transport sends.
package com.google.firebase.sessions

import com.google.android.datatransport.Transformer
import org.json.JSONObject

/** Encodes a [SessionEvent] as JSON; [logger] is the event logger that asked for the transport. */
class SessionEventEncoder(@Suppress("unused") private val logger: Any?) : Transformer<SessionEvent, ByteArray> {

    override fun apply(value: SessionEvent): ByteArray {
        val sessionData = JSONObject()
            .put("session_id", value.sessionId)
            .put("first_session_id", value.firstSessionId)
            .put("session_index", value.sessionIndex)
            .put("event_timestamp_us", value.eventTimestampUs)
        return JSONObject()
            .put("event_type", value.eventType)
            .put("session_data", sessionData)
            .toString()
            .toByteArray()
    }
}
