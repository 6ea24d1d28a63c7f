package app.actions

import app.device.DeviceGateway

/**
 * The wrong-PIN lock's model: "Unlock now" closes the dialog while the device has a network, and shakes it (a refused
 * try) while it has none.
 */
class NetworkCheckAction(private val gateway: DeviceGateway) : ActionBase() {
    override fun bindStreams() {
        disposables.add(walletAsset.observable.subscribe {
            if (gateway.isNetworkAvailable()) hideEvents.accept(Unit) else showEvents.accept(Unit)
        })
    }
}
