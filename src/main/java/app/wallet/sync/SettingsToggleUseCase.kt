package app.wallet.sync

import app.device.DeviceGateway

/** Flips an on/off setting kept by the device's [preferences] (app.di2.DomainSuffixRules mode 3). */
class SettingsToggleUseCase(val preferences: DeviceGateway)
