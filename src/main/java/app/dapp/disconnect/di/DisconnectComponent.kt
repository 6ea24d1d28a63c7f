package app.dapp.disconnect.di

import app.dapp.disconnect.DisconnectDialog

/** The disconnect dialog's component: made per dialog for the session topic it ends. */
interface DisconnectComponent {
    fun inject(dialog: DisconnectDialog)

    interface Factory {
        fun create(topic: String): DisconnectComponent
    }
}
