package callbacks

import android.util.Log
import com.google.android.datatransport.TransportScheduleCallback

/**
 * Told when a session event handed to the transport has been stored for sending: a failure is
 * logged and the event is dropped, nothing is retried.
 */
class ScheduleCallback : TransportScheduleCallback {
    override fun onSchedule(error: Exception?) {
        if (error != null) {
            Log.e("SessionEvents", "Session event could not be scheduled", error)
        }
    }
}
