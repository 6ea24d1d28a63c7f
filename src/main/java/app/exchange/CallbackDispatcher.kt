/*
 * Packs many Rx callbacks into one class: accept serves the Consumer kinds and apply serves the
 * Function kinds, and each casts the target and argument to what its kind needs. Each when ends in
 * an else branch, so an instance must only be used through the interface that has a branch for its
 * kind. For example, calling accept on a Function kind runs the MainRepository cleanup cast
 * instead.
 */
package app.exchange

import bitcoin.decode.TransactionMapperDeps as AddressCheckUseCase
import app.analytics2.AnalyticsProperty
import app.asset4.Asset
import app.base.BasePresenter
import app.browser.PermissionViewModel
import app.valvonor.ValvoNorParams
import app.domain.interactors.PriceAlertAnalyticsTracker as ValvoNorTracker
import app.identifiers.IdentifierTable
import app.main.MainRepository
import app.mainscreen.MainPresenter
import app.mainscreen.MainScreenPresenter
import app.wallet.dto.PostBtcTransactionRequest as NetworkType
import app.push2.UserAttributesSync
import app.selection.SelectableItem
import app.util2.ReceiptIdMapper as SolanaReceiptMapper
import app.util2.SolanaSendDeps2 as SolanaTransfer
import app.ton2.TransferResultMapper as TonReceiptMapper
import app.ton.send.SendTon as TonTransfer
import app.transfer.Optional
import app.event.UiEvent.UrlOpened as SetTextEvent
import app.transfer.TxReceipt
import ui.tron.resources.TronResourcesViewModel as TronConfigurationDialog
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.rxSingle

// Several callbacks share this class; kind selects the one that runs.
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Function<Any, Any>, Consumer<Any> {

    override fun accept(p1: Any) {
        when (kind) {
            3 -> {
                ((target as PermissionViewModel).textState).accept(p1 as String)
            }
            7 -> {
                val analytics = p1 as AnalyticsProperty
                val tracker = (target as MainPresenter).analyticsTracker
                // Booleans and counts are sent as strings, and the event carries the analytics
                // identifier together with this property map.
                val properties = mapOf(
                    "appearance" to analytics.appearance,
                    "push_system_enabled" to analytics.pushSystemEnabled.toString(),
                    "push_txs_enabled" to analytics.pushTxsEnabled.toString(),
                    "assets_count" to analytics.assetsCount.toString(),
                    "favourite_assets_count" to "0",
                    "backup_made" to analytics.backupMade.toString(),
                    "balance_visibility" to analytics.balanceVisibility,
                    "has_positive_balance" to analytics.hasPositiveBalance.toString()
                )
                (tracker.client as ValvoNorTracker).trackEvent(IdentifierTable(analytics.identifier, properties))
            }
            10 -> {
                val optional = p1 as Optional<*>
                // An empty Optional or a null value sends no event.
                val value = optional.value as String?
                if (value != null) {
                    ((target as TronConfigurationDialog).uiEvents).accept(SetTextEvent(value))
                }
            }
            else -> {
                BasePresenter.clearSubscriptions((target as MainRepository).subscriptions)
            }
        }
    }

    override fun apply(p1: Any): Any {
        when (kind) {
            0 -> {
                val optional = p1 as Optional<*>
                val useCase = target as TransferResultUseCase
                // The Optional must hold a Wallet; an empty one makes !! throw before any
                // observation starts.
                return useCase.pendingActionUseCase.observeOperationsForAsset((optional.value!! as Wallet).assetId())
            }
            2 -> {
                val assets = p1 as List<Asset>
                val identifiers = target as List<*>
                // Keeps the assets whose identifier appears in target, in input-list order. With
                // assets X, Y, Z and target [Z, X], the result is [X, Z].
                val matches = ArrayList<Asset>()
                for (asset in assets) {
                    if (identifiers.contains(asset.identifier)) {
                        matches.add(asset)
                    }
                }
                return matches
            }
            4 -> {
                val receipt = p1 as TxReceipt
                val transfer = target as TonTransfer
                // rxSingle turns the suspending confirmation wait into a Single, and its result is
                // then mapped together with the original receipt.
                return rxSingle { transfer.awaitConfirmation(receipt) }.map(TonReceiptMapper(receipt))
            }
            5 -> {
                val receipt = p1 as TxReceipt
                val transfer = target as SolanaTransfer
                return rxSingle { transfer.awaitConfirmation(receipt) }.map(SolanaReceiptMapper(receipt))
            }
            6 -> {
                val params = p1 as ValvoNorParams
                val presenter = target as MainScreenPresenter
                // The user id is compared when apply runs, before the sync is subscribed. With
                // current id u1 and params id u2, the Single emits true once the sync completes.
                val changed = presenter.profileService.currentUserId() != params.userId
                val profileService = presenter.profileService
                return Completable.fromCallable(UserAttributesSync(profileService, params)).toSingleDefault(changed)
            }
            8 -> {
                val items = p1 as List<SelectableItem>
                for (item in items) {
                    // Items are changed in place and the same list is returned. Each item gets
                    // markSelected with whether its id equals the target's, so every matching id,
                    // duplicates included, ends up selected.
                    item.markSelected((target as SelectableItem).itemId() == item.itemId())
                }
                return items
            }
            else -> {
                val (address, network) = p1 as Pair<String, NetworkType>
                return (target as AddressCheckUseCase).btcApi.createTransaction(address, network)
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 1 stores a String as its target and uses it as its text form; other kinds use
            // the default.
            1 -> target as String
            else -> super.toString()
        }
    }
}
