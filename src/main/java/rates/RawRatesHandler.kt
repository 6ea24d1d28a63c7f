package rates

import app.wallet.sync.FiatRatesPart
import app.wallet.sync.KindDone

/**
 * The fiat rates' step ends once their state is checked.
 * The kind's syncer already stores what it fetched in its sync() (SyncManager.Syncer); this step only checks the state.
 */
class RawRatesHandler(fiatRates: FiatRatesPart, kind: Int) : KindDone()
