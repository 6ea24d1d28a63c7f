/*
 * Pin lock status: whether locked, and time left as number and text.
 */
package app.alerts2

data class PinLockModel(
    val timeLeft: Long,
    val timeLeftString: String,
    val isLocked: Boolean
)
