package about

import app.fiat.FiatCurrencyGateway
import usecase.GetVersionUseCase

/** The presentation model of about.AboutFragment, over the currency settings and the version use case; nothing reads it yet. */
class AboutPm(
    @JvmField val currencySettings: FiatCurrencyGateway,
    @JvmField val getVersionUseCase: GetVersionUseCase,
)
