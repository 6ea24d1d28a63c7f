package transport

/** The event priorities of the served datatransport API. */
typealias Priority = com.google.android.datatransport.Priority
