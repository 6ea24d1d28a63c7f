package app.wallet.sync

import app.gateway.DataStoreGateway
import app.device.DeviceGateway

/**
 * Holds only its device and data store gateways and defines no behaviour.
 */
class WalletDeviceContext(
    private val deviceGateway: DeviceGateway,
    val dataStoreGateway: DataStoreGateway
)
