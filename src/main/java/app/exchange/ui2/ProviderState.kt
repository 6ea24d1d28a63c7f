package app.exchange.ui2

/** Where the buy offers' providers stand: loaded, none offered, or their load failed. */
sealed class ProviderState {
    object ProviderStateLoaded : ProviderState()

    object ProviderStateEmpty : ProviderState()

    object ProviderStateError : ProviderState()
}
