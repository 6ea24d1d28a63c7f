package effects

import app.event.UiEvent

/** The send sheet's screen events (app.cylevan.WalletTxConsumer posts [Navigation.Done] once the Solana key info is stored). */
sealed class ScreenEvent : UiEvent() {
    sealed class Navigation : ScreenEvent() {
        /** The sheet's step is finished. */
        class Done : Navigation()
    }
}
