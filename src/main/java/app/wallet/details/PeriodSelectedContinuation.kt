/*
 * Emits the chosen period, then reloads price history for the current asset using that same
 * period.
 */
package app.wallet.details

import app.alerts2.Period
import io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel

suspend fun WalletViewModel.onPeriodSelected(period: Period) {
    selectedPeriod.emit(period)
    loadPriceHistory(assetId, period)
}
