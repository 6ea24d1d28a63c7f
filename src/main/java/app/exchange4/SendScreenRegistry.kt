package app.exchange4

import androidx.fragment.app.Fragment
import app.ripple.data.RippleDataGateway
import io.noone.androidwallet.App
import send.flow.WalletSender

/** The open send screens and their models: SendFragment looks itself up when it is created and leaves when it is destroyed. */
object ScreenRegistry {
    private val screens = HashMap<String, SendScreenCallback>()

    /** The entry of [fragment] (by its tag, else its identity), [callback] if it has none yet. */
    fun find(fragment: Fragment, callback: SendScreenCallback): SendScreenCallback? =
        synchronized(screens) { screens.getOrPut(key(fragment)) { callback } }

    fun unregister(fragment: Fragment) {
        synchronized(screens) { screens.remove(key(fragment)) }
    }

    private fun key(fragment: Fragment) = fragment.tag ?: System.identityHashCode(fragment).toString()
}

/** The screen registry of the application. */
val App.Companion.screenRegistry: ScreenRegistry get() = ScreenRegistry

/** Builds the send screen's model for [args] from the root component and hands it to the screen. */
class SendScreenCallback(val fragment: SendFragment, val args: SendArgs?) {
    private val model by lazy {
        val root = App.appComponent
        SendAmountModel(
            args, root.getAllWalletsUseCaseProvider.get(),
            WalletSender(
                root.tronGatewayProvider.get(), root.solanaGatewayProvider.get(),
                root.rippleGatewayProvider.get() as RippleDataGateway, root.renleLixGatewayProvider.get()
            ), root.resourcesRepository
        )
    }

    fun inject(fragment: SendFragment) {
        fragment.sendPm = model
    }
}

/** The screen's model, as the screen's callers read it. */
val SendFragment.presenter: SendAmountModel get() = presentationModel
