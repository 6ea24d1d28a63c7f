package app.wallet.sync

import app.alerts2.Period
import app.api3.AccountRepository
import app.balance.HistoricalBalanceData
import app.fiat.FiatCurrencyGateway
import app.resources.ResourcesRepository
import app.state.ConfigState
import java.util.EnumMap

class BalanceSyncDependencies(
    val balanceChangeGateway: AccountRepository,
    val resourcesRepository: ResourcesRepository,
    val fiatCurrencyGateway: FiatCurrencyGateway
) {
    /**
     * There is one balance state slot per Period, and it starts empty.
     */
    val balancesByType = EnumMap<Period, ConfigState<HistoricalBalanceData>>(Period::class.java)

    /** The same slots under the name the chart loader reads its cache by (app.di11.PeriodSelectionMapper). */
    val stateByPeriod: EnumMap<Period, ConfigState<HistoricalBalanceData>> get() = balancesByType

    /** The currency source the chart loader zips with each period's history. */
    val walletGateway: FiatCurrencyGateway get() = fiatCurrencyGateway

    /** The texts the chart's point labels are formatted with (app.errors.LtcTransferMapper). */
    val context: ResourcesRepository get() = resourcesRepository

}
