@file:JvmName("ResultBox")

package backup.usecases

/**
 * The Result a Result-returning suspend call stands for, from the raw value it hands back (a value, or the failure it
 * holds): the use cases' continuations (CreateSaltForUploadContinuation, UploadBackupContinuation) resume with it, as
 * Kotlin's own resumptions box it; Java can't reach Result's constructor.
 */
@JvmName("box")
fun box(raw: Result<Any?>): Any = raw
