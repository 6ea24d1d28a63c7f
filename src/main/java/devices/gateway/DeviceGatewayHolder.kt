package devices.gateway

import devices.domain.DeviceGateway

/**
 * Only wraps the gateway so it can be handed on as a single value.
 */
class DeviceGatewayHolder(
    val deviceGateway: DeviceGateway,
) {
    /** The gateway, under the name the lock screen's steps read the biometrics from. */
    val manager: DeviceGateway get() = deviceGateway
}
