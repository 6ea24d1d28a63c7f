package app.factories

import app.settings.PriceAlertSettings
import dagger.internal.Factory

/** Makes the price alert screen's settings. */
class PriceAlertSettingsFactory : Factory<PriceAlertSettings> {
    override fun get(): PriceAlertSettings = PriceAlertSettings()
}
