package app.ui

import app.alerts2.Period
import app.models.ChartData
import app.pricechange.PriceChangePercentsModel
import app.trading.AvailabilityState

/**
 * The rows of an asset's overview (BalanceItemAdapter, shown by app.asset2.AssetFragment); [kind] picks each row's holder.
 * Only the members that the adapter reads.
 */
sealed class AssetDaoImpl(val kind: Kind) {

    enum class Kind(val viewType: Int) { EMPTY(-1), BALANCE_CARD(0), BUTTON(1), CHART(2), DETAILS(3), LINK(4), SWITCH(5), ASSET(6) }

    /** A row's identity (ItemDiffCallback): one row of each kind; a figures' card by its title. */
    data class Info(val id: String)

    open val info: Info get() = Info(kind.name)

    fun isContentSame(other: AssetDaoImpl) = this == other

    /** The asset's name and network under the balance. */
    data class Subtitle(val shortName: String, val networkName: String)

    data class BalanceCardItem(
        val title: String?, val value: String, val subtitle: Subtitle?, val hasInfo: Boolean,
        val lightUrl: String?, val darkUrl: String?, val image: Int?, val showAction: Boolean = false, val animate: Boolean = false,
    ) : AssetDaoImpl(Kind.BALANCE_CARD)

    data class SwitchItem(val checked: Boolean) : AssetDaoImpl(Kind.SWITCH)

    object ButtonItem : AssetDaoImpl(Kind.BUTTON)

    /** An asset with a checkbox (BitcoinCashDataGateway.ItemType); its box's change picks or drops it (CheckedChangeListener). */
    data class AssetItem(val asset: app.asset4.Asset) : AssetDaoImpl(Kind.ASSET)

    data class LinkItem(val text: String, val showText: Boolean) : AssetDaoImpl(Kind.LINK)

    /** The price chart while its prices load. */
    data class LoadingItem(val period: Period, val showPeriods: Boolean, val availability: AvailabilityState) : AssetDaoImpl(Kind.CHART)

    /** The price chart's header alone (no prices to draw). */
    data class ResultItem(
        val title: String, val lightUrl: String?, val darkUrl: String?, val image: Int?,
        val period: Period, val showPeriods: Boolean, val availability: AvailabilityState,
    ) : AssetDaoImpl(Kind.CHART)

    /** The price chart when its prices could not be loaded. */
    data class ErrorItem(
        val title: String, val lightUrl: String?, val darkUrl: String?, val image: Int?,
        val period: Period, val showPeriods: Boolean, val availability: AvailabilityState,
    ) : AssetDaoImpl(Kind.CHART)

    /** The price chart over [period]: the price now ([title]), the change over the period and the prices. */
    data class ChartItem(
        val title: String, val valueLabel: String, val percentChange: PriceChangePercentsModel, val history: ChartData,
        val lightUrl: String?, val darkUrl: String?, val image: Int?,
        val period: Period, val showPeriods: Boolean, val availability: AvailabilityState,
    ) : AssetDaoImpl(Kind.CHART)

    /** A card of figures: a titled value and up to four more lines. */
    data class InfoItem(
        val title: String, val subtitle: String, val value: String, val colorAttr: Int, val iconRes: Int, val actionText: String,
        val extraOne: String, val extraTwo: String, val extraThree: String, val extraFour: String,
    ) : AssetDaoImpl(Kind.DETAILS) {
        override val info: Info get() = Info("${kind.name}:$title")
    }

    /** The figures' card while they load. */
    object EmptyItem : AssetDaoImpl(Kind.DETAILS)
}
