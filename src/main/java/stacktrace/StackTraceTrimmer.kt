package stacktrace

/**
 * Shortens a stack trace before it is reported; the given array comes back when nothing is cut.
 */
interface StackTraceTrimmer {
    fun trimRepeatedFrames(stack: Array<StackTraceElement>): Array<StackTraceElement>
}
