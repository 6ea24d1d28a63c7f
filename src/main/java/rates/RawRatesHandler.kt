package rates

import app.wallet.sync.FiatRatesPart
import app.wallet.sync.KindDone

/** The fiat rates' step ends once their state is checked. */
class RawRatesHandler(fiatRates: FiatRatesPart, kind: Int) : KindDone()
