/*
 * Builds the Tron resources list once in onCreate from a TronWallet: a bandwidth row, an energy
 * row and an info row, pushed into listState. All text comes from ResourcesRepository. The
 * resources title is loaded lazily through DelegatingSupplier kind 0 and used twice: to decide
 * whether the info row shows, and as the payload sent when the row is tapped.
 */
package ui.tron.resources

import app.base.BasePresenter
import app.bundle.formatTrimmed
import app.bundle.percentOf
import app.gateway.ResourcesRepository
import app.event.UiEvent
import app.event.UiEvent.UrlOpened as SetTextEvent
import me.dmdev.rxpm.action
import me.dmdev.rxpm.state
import io.reactivex.rxjava3.functions.Consumer as EventConsumer
import app.transactions2.TronWallet
import app.ui.click.InfoItem
import app.ui.click.TronResourceItem
import io.noone.androidwallet.R
import java.math.BigDecimal

class TronResourcesViewModel(
    val tronWallet: TronWallet,
    val resourcesRepository: ResourcesRepository
) : BasePresenter() {

    /**
     * lazy is synchronized by default, so whichever comes first, onCreate or a tap, loads the
     * title, and both see the same string.
     */
    val lazyString = lazy(DelegatingSupplier(this, 0))

    /**
     * The info row's taps: each sends the resources link up (ResourceEventConsumer).
     */
    val resourcesState = action<Unit> { doOnNext(ResourceEventConsumer()) }

    /**
     * The fragment feeds each list into TronResourceAdapter.submitList through ReferenceHandler
     * mode 0.
     */
    val listState = state<List<Any>>()

    /** The header's back button: the screen closes. */
    val backAction = action<Unit> { doOnNext { uiEvents.accept(UiEvent.Back) } }

    override fun onCreate() {
        // Each percentage is worked out from the available and total amounts of the same resource.
        val netPercent = percentOf(tronWallet.netAvailable, tronWallet.netTotal)
        val energyPercent = percentOf(tronWallet.energyAvailable, tronWallet.energyTotal)

        // Frozen amounts are in the smallest units and are scaled down by decimals. For example,
        // 1500000 with decimals 6 becomes 1.500000 before formatTrimmed(0, 7) formats it.
        val frozenEnergyTrx = BigDecimal(tronWallet.frozenForEnergy).scaleByPowerOfTen(-tronWallet.decimals).formatTrimmed(0, 7)
        val frozenNetTrx = BigDecimal(tronWallet.frozenForNet).scaleByPowerOfTen(-tronWallet.decimals).formatTrimmed(0, 7)

        val bandwidthTitle = resourcesRepository.getString(R.string.tron_resource_bandwidth_short)
        // The format string gets the TRX amount first and the wallet's shortName second.
        val bandwidthFrozen = String.format(resourcesRepository.getString(R.string.tron_delegated_trx_format), frozenNetTrx, tronWallet.shortName)

        val energyTitle = resourcesRepository.getString(R.string.tron_resource_energy_short)
        val energyFrozen = String.format(resourcesRepository.getString(R.string.tron_delegated_trx_format), frozenEnergyTrx, tronWallet.shortName)

        // Each row takes title, total, available, percent and frozen text in that order, with the
        // counts turned into strings.
        val bandwidthItem = TronResourceItem(bandwidthTitle, tronWallet.netTotal.toString(), tronWallet.netAvailable.toString(), netPercent, bandwidthFrozen)
        val energyItem = TronResourceItem(energyTitle, tronWallet.energyTotal.toString(), tronWallet.energyAvailable.toString(), energyPercent, energyFrozen)

        // An empty title string gives InfoItem(false).
        val showInfo = (lazyString.value as String).isNotEmpty()
        // The order of the list is the order of the rows on screen: bandwidth, energy, then info.
        val list = listOf(bandwidthItem, energyItem, InfoItem(showInfo))
        listState.accept(list)
    }

    inner class ResourceEventConsumer : EventConsumer<Unit> {
        override fun accept(t: Unit) {
            // Each tap sends a SetTextEvent that carries the same lazily loaded title string.
            uiEvents.accept(SetTextEvent(lazyString.value as String))
        }
    }

}
