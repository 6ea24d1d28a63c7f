package app.ixretra

import app.bundle.anyMatch
import functions.Function4

/**
 * True when there are balance alerts, or when anyMatch over the price alerts, checked against the basic and market assets, holds
 */
object HasAnyAlertsCombiner : Function4<List<*>, List<*>, List<*>, List<*>, Boolean> {
    /**
     * Balance alerts count by presence alone; price alerts count only if one matches per
     * RowBinder.
     */
    override fun apply(balanceAlerts: List<*>, priceAlerts: List<*>, basicAssets: List<*>, marketAssets: List<*>): Boolean {
        val hasBalanceAlerts = balanceAlerts.isNotEmpty()
        val hasPriceAlerts = anyMatch(priceAlerts, ListedAssetPredicate(basicAssets, marketAssets))
        
        return hasBalanceAlerts || hasPriceAlerts
    }
}
