package app.exchange4

/** What the send screen's model asks its host activity to show (SendFragment.alertEventState). */
sealed class UiEvent {
    class Alert(val type: Type) : UiEvent() {
        enum class Type { TRANSACTION_PENDING, CATALYST_REGISTRATION, EVM_CHAIN_PARAMS_FAILED }
    }
}
