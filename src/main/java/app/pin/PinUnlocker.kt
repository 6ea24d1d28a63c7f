package app.pin

/** Lifts the PIN lock once the lock time is over. */
fun interface PinUnlocker {
    fun unlock()
}
