package app.dapp.disconnect.di

import app.dapp.disconnect.DisconnectDialog
import app.dapp.disconnect.DisconnectPm
import io.noone.androidwallet.App

/**
 * The disconnect dialog's component (written by hand under the name the dialog calls): it gives the dialog a
 * presentation model for its topic over the app's WalletConnect event hub.
 */
class DaggerDisconnectComponent private constructor(private val topic: String) : DisconnectComponent {

    override fun inject(dialog: DisconnectDialog) {
        dialog.disconnectPm = DisconnectPm(topic, App.appComponent.web3EventHub)
    }

    private object FactoryImpl : DisconnectComponent.Factory {
        override fun create(topic: String): DisconnectComponent = DaggerDisconnectComponent(topic)
    }

    companion object {
        @JvmStatic
        fun factory(): DisconnectComponent.Factory = FactoryImpl
    }
}
