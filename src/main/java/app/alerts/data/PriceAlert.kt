package app.alerts.data

import app.asset4.Asset
import java.math.BigDecimal

/** A price alert: the assets it watches and the price it waits for ([target], in [Target.currencyCode]). */
class PriceAlert(val assets: List<Asset>, val target: Target) {
    data class Target(val price: BigDecimal, val currencyCode: String)
}
