/*
 * Pairs a short name with a network name for top-up display.
 */
package app.ui

data class TopUpBalanceInfo(val shortName: String, val networkName: String) {
    /**
     * Gives the same text as the default data class format.
     */
    override fun toString() = "TopUpBalanceInfo(shortName=$shortName, networkName=$networkName)"
}
