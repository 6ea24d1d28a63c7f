// Stand-in for Firebase Crashlytics' StackTraceTrimmingStrategy (firebase-crashlytics is not served by any registry).
package com.google.firebase.crashlytics.internal.stacktrace

/** How Crashlytics shortens an oversized stack trace before it is reported. */
interface StackTraceTrimmingStrategy {
    fun getTrimmedStackTrace(stacktrace: Array<StackTraceElement>): Array<StackTraceElement>
}
