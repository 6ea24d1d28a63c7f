package app.buydi

import app.calviLio.AppComponent
import app.wallet.request.RequestFactory
import javax.inject.Provider

/** The buy feature's component; its providers read the app's shared dependencies. */
interface BuyComponent {

    /** Hands the app's request factory (AppComponent.getRequestFactory) to the buy factories. */
    class RequestFactoryProvider(private val appComponent: AppComponent) : Provider<RequestFactory> {
        override fun get(): RequestFactory = appComponent.requestFactory
    }
}
