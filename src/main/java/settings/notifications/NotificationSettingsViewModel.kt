package settings.notifications

import app.device.DeviceGateway

/** The notification settings screen's inputs: the device's notification switch and the app's package, whose system settings it opens. */
class NotificationSettingsViewModel(val deviceGateway: DeviceGateway, val packageName: String)
