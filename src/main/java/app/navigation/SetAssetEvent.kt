package app.navigation

import app.event.UiEvent

/** Shows the main screen's home (Wallet) tab, the screen the `home` deep link opens. */
class SetAssetEvent : UiEvent()
