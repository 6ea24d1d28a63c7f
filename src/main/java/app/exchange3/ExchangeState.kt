package app.exchange3

/** The exchange details screen's state (AlertController2.stateSubject): Initial until one of its streams emits. */
sealed class ExchangeState {
    class Initial private constructor() : ExchangeState() {
        companion object {
            /** The one Initial state. */
            @JvmField
            val VALUE = Initial()
        }
    }
}
