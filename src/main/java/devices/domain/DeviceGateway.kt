package devices.domain

/** DeviceGateway under the name this package's importers use (app.device.DeviceGateway). */
typealias DeviceGateway = app.device.DeviceGateway
