package common

/** A step's result handed on for verification: [Verification] wraps the mapped value. */
sealed class PinState {
    data class Verification(val value: Any) : PinState()
}
