package app.core

/** The outcome of a check that yields no value: [Success], or [Failure] with its error. */
sealed class TaskResult {
    object Success : TaskResult()

    data class Failure(val error: Throwable) : TaskResult()

    companion object {
        /** A [Failure], under the name the first commit's error mappers build it by (TaskResult.TaskFailure). */
        @JvmStatic
        fun TaskFailure(error: Throwable): TaskResult = Failure(error)
    }
}
