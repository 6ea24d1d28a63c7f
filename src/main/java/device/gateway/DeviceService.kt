/*
 * Holds a DeviceGateway and declares no behaviour of its own.
 */
package device.gateway

import device.data.DeviceGateway

class DeviceService(
    val deviceGateway: DeviceGateway
)
