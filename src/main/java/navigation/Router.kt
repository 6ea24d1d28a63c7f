package navigation

import app.navigation.MessageHandler
import ui.fragment.Message

/**
 * The app's router (one per app): presenters ask it for a screen by a message, and the activity
 * that is shown handles the message (opens the screen). Messages sent while no activity is
 * attached wait until one is.
 */
class Router {
    private val pending = ArrayList<Message>()
    private var handler: MessageHandler? = null

    fun navigateTo(screen: Message) {
        pending.add(screen)
        dispatch()
    }

    fun attach(handler: MessageHandler) {
        this.handler = handler
        dispatch()
    }

    fun detach(handler: MessageHandler) {
        if (this.handler === handler) this.handler = null
    }

    private fun dispatch() {
        val target = handler ?: return
        while (pending.isNotEmpty()) {
            target.handleMessage(pending.removeAt(0))
        }
    }

    /** The detected balance picked for the asset screen (app.navigation.DispatchingFunctionAdapter kind 7 gives the first one found). */
    val selection: com.jakewharton.rxrelay3.BehaviorRelay<app.domain.interactors.Resource<*>> = com.jakewharton.rxrelay3.BehaviorRelay.create()

    companion object {
        /** Opens the details screen of [primary] and [secondary] through [router] (tx.WalletTransactionHelper kind 6). */
        @JvmStatic
        fun open(router: Router, primary: String?, secondary: String?) =
            router.navigateTo(details.DetailsScreen(primary, secondary))
    }
}
