package app.assets.rx

import ui.fragment.Message

/** The screens the add-assets screen opens through its navigator. */
object Screens {
    /** The main screen (MainNavigationFragment), after the wallets of an onboarding are made. */
    class ToLauncher : Message
}
