package app.wallet.sync

import device.DataStoreGateway
import device.DeviceGateway

/**
 * Holds only its device and data store gateways and defines no behaviour.
 */
class WalletDeviceContext(
    private val deviceGateway: DeviceGateway,
    val dataStoreGateway: DataStoreGateway
) {
    /** The device gateway, for the theme model that follows the system's dark mode (app.di4.DataModule). */
    val device: DeviceGateway get() = deviceGateway
}
