package device.gateway

import app.pairing.PairingFactory
import dagger.internal.Factory
import javax.inject.Provider

/** The Dagger factory of [DeviceService]: app.pairing.PairingFactory kind 1, over the device gateway's provider. */
class DeviceServiceFactory(deviceGatewayProvider: Provider<*>) : Factory<Any> {
    private val factory = PairingFactory(deviceGatewayProvider, 1)

    override fun get(): Any = factory.get()
}
