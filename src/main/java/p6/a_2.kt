package p6

/** Crashlytics' stack-trace trimming strategy under the short name app.di12.AllowanceResponseMapper implements. */
typealias a_2 = com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
