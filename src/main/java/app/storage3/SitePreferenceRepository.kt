package app.storage3

/** The push SDK's stored device token and identified person, under the name its push reporter uses. */
typealias SitePreferenceRepository = W8.DeviceStore
