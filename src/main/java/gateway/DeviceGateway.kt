package gateway

/** The device's settings and state under the name this package's importers use (app.device.DeviceGateway). */
typealias DeviceGateway = app.device.DeviceGateway
