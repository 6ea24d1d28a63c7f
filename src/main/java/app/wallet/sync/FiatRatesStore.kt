/*
 * Holds the fiat currency gateway that FiatRatesRefreshCoroutine reads.
 */
package app.wallet.sync

import app.fiat.FiatCurrencyGateway

class FiatRatesStore(val fiatCurrencyGateway: FiatCurrencyGateway)
