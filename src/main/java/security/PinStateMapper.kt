package security

import io.reactivex.rxjava3.functions.Function

/** Whether a PIN is set: its stored hash is not empty. */
class PinStateMapper : Function<String, Boolean> {
    override fun apply(pinHash: String): Boolean = pinHash.isNotEmpty()

    companion object {
        val INSTANCE = PinStateMapper()
    }
}
