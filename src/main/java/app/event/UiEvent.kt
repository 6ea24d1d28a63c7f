/*
 * Declares the screen events as subclasses nested in one abstract base. Events without a payload
 * are data objects, and events that carry ids, entities, routers, flags or amounts are classes.
 * Plain classes compare by identity, so two TextEntered events with the same text are not equal,
 * while data classes such as TransactionClick or ScanQr compare by their fields. A few events have
 * fixed values as properties instead of taking them as parameters.
 */
package app.event

import core.Message
import app.alerts.model.TransactionItem
import app.alerts2.LockOption
import app.alerts2.PriceAlertCryptoEntity
import app.alerts2.PriceAlertItemEntity
import selector.AssetSelectorContract
import app.asset4.Asset
import history.HistoryTab
import app.models.AuthDestination
import models.BackupTarget
import models.BackupType
import models.RouterTarget
import app.pin.PinScreen
import app.transactions2.TronWallet
import app.wallet.model3.WalletRef
import app.wallet10.Wallet
import alerts.AlertSelection
import alerts.PriceAlertBuilderType
import inbox.Operation
import routing.Router
import navigation.Router as NavRouter
import common.Optional
import navigation.TransactionType as FmTransactionType
import java.math.BigDecimal

/**
 * Every event shares the Message supertype; the class is open to the event classes of this package
 * (some are Java, which cannot extend a sealed class), so a `when` over UiEvent needs an else branch.
 */
abstract class UiEvent : Message {
    /**
     * type and enabled are getters with no backing field, so every instance reports ADD and true,
     * and a caller cannot set either one; only hash and assetId vary.
     */
    class HashAssetAdded(val hash: String, val assetId: String) : UiEvent() {
        val type: FmTransactionType
            get() = FmTransactionType.ADD
        val enabled: Boolean
            get() = true
    }

    class AssetCallerAction(val asset: Asset?, val caller: AssetSelectorContract.Caller) : UiEvent()

    class ItemSelected(val item: TronWallet?) : UiEvent()

    class RouterNavigated(val target: RouterTarget?, val router: Router) : UiEvent()

    /** A price alert was created, changed or deleted in its editor (app.rx4): the editor closes. */
    class AlertChanged(val action: RouterTarget, val asset: PriceAlertCryptoEntity) : UiEvent()

    /** A short message to show (the alert editor's "deleted"). */
    class ShowMessage(val resId: Int) : UiEvent()

    class TextEntered(val text: String) : UiEvent()

    class UrlOpened(val url: String) : UiEvent()

    /**
     * A data class, so two clicks with the same refreshGoogleBackup flag are equal and
     * copy(refreshGoogleBackup = false) gives a changed event.
     */
    data class ChangePinClick(
        val refreshGoogleBackup: Boolean,
    ) : UiEvent()

    class TitleShown(val title: String) : UiEvent()

    class BuilderAssetSelected(val builderType: PriceAlertBuilderType, val asset: PriceAlertCryptoEntity) : UiEvent()

    /**
     * asset has no val, so it is accepted but not kept as a property; only walletIdentifier and
     * assetId can be read from the event.
     */
    class WalletAssetSelected(val walletIdentifier: String, val assetId: String, asset: PriceAlertCryptoEntity?) : UiEvent()

    class RouterNavigation(val router: NavRouter) : UiEvent()

    class AssetSelected(val asset: Asset) : UiEvent()

    class AssetIdSelected(val assetId: String) : UiEvent()
    /** The explorer / locked-balance row of a wallet's details list (WalletScreen.onListTitleClicked). */
    data class ListTitleEvent(val assetId: String) : UiEvent()

    /**
     * If icon is left out, it falls back to the fixed id below, but an explicit null is also
     * allowed, so a handler must treat null apart from the default.
     */
    class IconResource(
        val resId: Int,
        // drawable resource id
        val icon: Int? = 2131231047,
    ) : UiEvent()

    /**
     * OptionalTitle() with no argument carries a null title, so handlers must accept a missing
     * title.
     */
    class OptionalTitle(
        val title: String? = null,
    ) : UiEvent()

    class BackupTypeSelected(val target: BackupType?) : UiEvent()

    /**
     * extra is nullable, so a PIN change request may come without a LockOption.
     */
    class PinChangeRequested(
        val caller: PinScreen.Caller,
        val newPin: String,
        val extra: LockOption?,
    ) : UiEvent()

    /**
     * Equality uses TransactionItem's own equals, so two clicks are equal only when their items
     * are.
     */
    data class TransactionClick(val baseTxViewModel: TransactionItem) : UiEvent()

    data class ReceiveClicked(val walletId: String?) : UiEvent()
    data class ScanQr(val name: String, val assetId: String) : UiEvent()
    /**
     * address defaults to null, so SendClicked(walletId) means a send with no address filled in.
     */
    data class SendClicked(val walletId: String?, val address: String? = null) : UiEvent()
    class ToggleState(val enabled: Boolean) : UiEvent()
    class BackupSelected(val target: BackupTarget?) : UiEvent()
    class TextInput(val text: String) : UiEvent()

    class SelectionMade(val selection: AlertSelection?): UiEvent()

    class AssetDetailOpened(val asset: Asset) : UiEvent()
    class ErrorOccurred(val throwable: Throwable) : UiEvent()
    class PriceAlertBuilt(
        val builderType: PriceAlertBuilderType,
        val priceAlertItemEntity: PriceAlertItemEntity,
        val asset: PriceAlertCryptoEntity,
    ) : UiEvent()

    class FmTransactionSelected(
        val operation: Operation?,
        val fmTransactionType: FmTransactionType,
        val confirmed: Boolean,
    ) : UiEvent()

    /**
     * tab is set to MAIN when each instance is built and is not a constructor parameter, so every
     * initial filter state opens on the main tab.
     */
    class FilterStateInitial(val initialFilterState: WalletRef.NoWallet) : UiEvent() {
        val tab: HistoryTab = HistoryTab.MAIN
    }
    class AssetViewed(val asset: Asset) : UiEvent()
    /**
     * The backup type is wrapped in Optional, while identifier uses a Kotlin null, so the two are
     * checked in different ways.
     */
    class BackupConfirmScreen(val identifier: String?, val caller: AuthDestination, val backupConfirmScreenType: Optional<BackupType>) : UiEvent()

    class WalletCallerAction(val wallet: Wallet, val caller: AssetSelectorContract.Caller) : UiEvent()

    /**
     * The sealed class lets a when over BackupAction be exhaustive over its three objects with no
     * else branch, although it stays a UiEvent.
     */
    sealed class BackupAction : UiEvent() {
        data object CreateBackup : BackupAction()
        data object ImportGoogleBackup : BackupAction()
        data object CreateWallet : BackupAction()
    }

    /**
     * Each data object is a single instance, so handlers can match it with `is` or ==, and its
     * toString is its simple name.
     */
    data object BackupAlertGoBack : UiEvent()
    data object BackupAlertSkipped : UiEvent()
    data object BackupAlertProceed : UiEvent()
    data object RefreshAlerts: UiEvent()
    /**
     * Blank, Placeholder and Idle are classes, not objects, so each construction gives a new
     * instance that is not equal to any other.
     */
    class Blank : UiEvent()
    data object PortfolioClick : UiEvent()
    data object DetectedWallets: UiEvent()
    data object AvatarClick : UiEvent()
    /** The main screen's account button (app.mainscreen.ClickAccountConsumer). */
    data object Account : UiEvent()
    data object Lock : UiEvent()
    data object AddWallets : UiEvent()
    data object AlertsClick : UiEvent()
    data object AlertSettingsClick : UiEvent()
    data object Logout : UiEvent()
    data object SecuritySettingsClick : UiEvent()
    data object ActivityFilterClick : UiEvent()
    data object Back : UiEvent()
    data object CheckPinForLimits: UiEvent()
    data object FilterParameterClick: UiEvent()
    data object BackToAmountSend : UiEvent()
    data object LimitsSettingsClick : UiEvent()
    data object BackupSettings : UiEvent()
    data object StatisticClick: UiEvent()
    data object TransactionSettingsClick : UiEvent()
    data object LoginImportChosen : UiEvent()
    data object UseMnemonicForBackupImport : UiEvent()
    class Placeholder(): UiEvent()
    data object ShowLogoutDialog : UiEvent()
    data object ShowSkipBackupDialog : UiEvent()
    data object LogoutConfirmed : UiEvent()
    data object WalletsListSubmitted : UiEvent()
    data object CreateChooseCryptoClick : UiEvent()
    data object ConfirmBackupOkayClick : UiEvent()
    data object CreateGoogleBackup : UiEvent()
    class Idle : UiEvent()
    data object OpenAppNotificationSettings : UiEvent()
    data object NoneActionClick : UiEvent()
	data object OpenAppPermissionSettings : UiEvent()
    data object GoToPushSettingsClick : UiEvent()
    data object SendAmountNext: UiEvent()
    data object SendAllAdaConfirm : UiEvent()
    /**
     * Amount and fee are BigDecimal so no precision is lost. sequence defaults to null when it is
     * not given, and the class compares by identity.
     */
    class SendTransactionRequested(val assetId: String, val amount: BigDecimal, val address: String, val fee: BigDecimal, val sequence: Long? = null) : UiEvent()
}
