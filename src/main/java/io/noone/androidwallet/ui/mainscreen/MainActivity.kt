package io.noone.androidwallet.ui.mainscreen

import addresses.AddressesListFragment
import about.AboutScreen
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import ui.tron.resources.TronResourcesFragment
import androidx.fragment.app.FragmentContainerView
import app.di2.mainScreenPresenter
import app.bundle.sha512Hex
import app.core.models.AppLockLifecycle
import app.lock.IAppLockingManager
import app.mainscreen.MainScreenPresenter
import app.navigation.SetAssetEvent
import app.wallet3.DeepLinkAction
import app.wallet3.DeepLinkParser
import app.wallet3.ResultFlatMapper
import app.wallet3.WalletControllerRef
import app.mainscreen.FirstSheetCallback
import app.mainscreen.SecondSheetCallback
import app.alerts2.LockOption
import app.event.NavAction
import app.event.SettingsEvent
import alerts.AlertSelection
import app.alerts2.ScreenType
import app.alerts3.AlertScreenFragment
import app.wallets.WalletsFragment
import app.wallet.assets.AssetDetailsFragment
import app.wallet.onboarding.WpOnboardingFragment
import app.event.UiEvent
import app.event.WalletCreationEvent
import app.exchange4.SendArgs
import app.exchange4.SendFragment
import app.event.WalletConnectEvent
import app.exchange.ui.NewExchangeFragment
import session2.SessionsFragment
import app.navigation.AppNavigationMessage
import app.navigation.MessageHandler
import app.pin.PinScreen
import app.popup.AlertBehavior
import app.popup.ActivitySupplier
import app.popup.PopupDisplayer
import app.ralsatec.RalsaTecFragment
import app.sheet.ExpandAndShowAction
import app.sheet.HideAndShowAction
import app.ui.popup.ToastNotifier
import com.google.android.material.bottomsheet.BottomSheetBehavior
import config.ConfigurationScreen
import feature.support.SendEmailSupportScreen
import fiat.selector.FiatSelectorFragment
import fragment.NamedFragmentHolder
import fragment.Animation
import history.ConfigurationScreenFactory
import app.walletdetails.WalletDetailsPagerFragment
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import app.domain.login.LoginState
import app.domain.login.WalletStatusMapper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import me.dmdev.rxpm.PresentationModel
import navigation.ScreenFactory
import navigation.TransactionType
import app.alertsettings.ui.AlertsSettingsFragment
import app.notifications2.TransactionNotificationsFragment
import app.ui.notifications.NotificationSettingsFragment
import navigation.openScreen
import timber.log.Timber
import backup2.BackupPhraseFlow
import app.receive.ReceiveFragment
import app.rx4.PriceAlertFragment
import app.ui.txdetails.txDetailsScreen
import app.ui.txdetails.openTransactionDetails
import ui.fragment.Message
import wallet.create.CreateWalletUseCase
import app.wallet.sync.fetchConfigAtSignIn
import app.inbox.InboxFragment
import inbox.item.InboxItem

/**
 * The app's only activity: screens are fragments in primary_content, opened through
 * navigation.FragmentNavigator, and two modal bottom sheets lie over them. It opens the first
 * screen; screens hand the messages they cannot handle (screens to open) up to it, and so does the
 * app's router.
 */
class MainActivity : AppCompatActivity(), MessageHandler, app.exchange4.SendActivityRefactor {

    lateinit var mFirstBottomSheetBehavior: BottomSheetBehavior<FragmentContainerView>
    lateinit var mSecondBottomSheetBehavior: BottomSheetBehavior<FragmentContainerView>

    /** Dims the screen behind a modal sheet as far as the sheet is open. */
    lateinit var firstBottomSheetTintView: View
    lateinit var secondBottomSheetTintView: View

    /** Runs once after a modal sheet has been closed and emptied. */
    var pendingCallback: () -> Unit = {}

    val appLockingManager: IAppLockingManager
        get() = App.appComponent.appLockingManager

    /** The app's popups: each alert sent to its toastEvents shows over the current screen. */
    val systemMessageNotifier: ToastNotifier
        get() = App.appComponent.systemMessageNotifier

    private val disposables = CompositeDisposable()

    /**
     * The main screen's model while a profile exists: it locks the app when it goes to the background, opens the deep
     * links the activity is started with, and keeps the push profile (this device's registration) up to date.
     */
    var mainScreenPresenter: MainScreenPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        firstBottomSheetTintView = findViewById(R.id.first_modal_tint)
        secondBottomSheetTintView = findViewById(R.id.second_modal_tint)
        mFirstBottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.first_modal_buttom_sheet_frame))
        mSecondBottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.second_modal_buttom_sheet_frame))
        mFirstBottomSheetBehavior.state = INITIAL_STATE
        mSecondBottomSheetBehavior.state = INITIAL_STATE
        mFirstBottomSheetBehavior.addBottomSheetCallback(FirstSheetCallback(this))
        mSecondBottomSheetBehavior.addBottomSheetCallback(SecondSheetCallback(this))
        // The lock screen is left only with the PIN.
        onBackPressedDispatcher.addCallback(this, LockedBackCallback(this))
        disposables.add(
            systemMessageNotifier.toastEvents.observeOn(AndroidSchedulers.mainThread())
                .subscribe(PopupDisplayer(this, this, ActivitySupplier(this)))
        )
        // After recreation the fragment manager restores the screen that was shown.
        showStartScreen(savedInstanceState == null)
    }

    /**
     * A profile (a credentials row) exists once a wallet was created or restored: then the tabs open;
     * on a fresh install the login screen offers to create or restore one.
     */
    private fun showStartScreen(firstStart: Boolean) {
        disposables.add(
            // WalletStatusMapper reads the start state off the credentials; a wallet with or without its PIN opens the tabs.
            App.appComponent.credentialGatewayProvider.get().observeCredentials().firstOrError()
                .map(WalletStatusMapper).map { state -> state != LoginState.LOGIN }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ hasProfile ->
                    val action = if (hasProfile) HideAndShowAction.INSTANCE else ExpandAndShowAction.INSTANCE
                    if (firstStart) action.apply(supportFragmentManager, mFirstBottomSheetBehavior)
                    if (hasProfile) startMainScreenPresenter()
                }, Timber::e)
        )
    }

    /** Shows the tabs of a profile just created or imported, and starts their model. */
    private fun showMainScreen() {
        HideAndShowAction.INSTANCE.apply(supportFragmentManager, mFirstBottomSheetBehavior)
        startMainScreenPresenter()
    }

    private fun startMainScreenPresenter() {
        if (mainScreenPresenter != null) return
        val presenter = App.appComponent.mainScreenPresenter()
        mainScreenPresenter = presenter
        // The screens it opens (the lock screen, a deep link's screen) are handled like the other screens' messages.
        disposables.add(presenter.navigationCommand.observable.subscribe { message ->
            if (!handleMessage(message)) Timber.w("no screen opens for %s", message)
        })
        // A dapp's request that the wallet delegate holds for review opens its dialog.
        disposables.add(app.ui.walletconnect.WcRequestOpener.open(this))
        presenter.lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED)
        if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            presenter.lifecycleConsumer.accept(PresentationModel.Lifecycle.BINDED)
        }
        openDeepLink(intent)
    }

    /** The deep link of a launch intent (a push's extras or a VIEW link), once: the intent is marked handled. */
    private fun openDeepLink(intent: Intent?) {
        val presenter = mainScreenPresenter ?: return
        // A tapped link (VIEW with a URI): DeepLinkParser reads its URI once the scheme flag is set.
        if (intent?.action == Intent.ACTION_VIEW && intent.data != null) intent.putExtra("deeplink_with_scheme", true)
        if (intent == null || intent.extras == null) return
        val ref = WalletControllerRef(presenter.walletControllerRef)
        disposables.add(
            Single.fromCallable(DeepLinkParser(Intent(intent), ref))
                .flatMap(ResultFlatMapper<DeepLinkAction, DeepLinkAction>(ref) as io.reactivex.rxjava3.functions.Function<DeepLinkAction, Single<DeepLinkAction>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ action -> presenter.deepLinkAction.accept(action) }, Timber::e)
        )
        intent.putExtra("is_handled", true)
    }

    /** The lock screen: the PIN check, in the lock option the PIN was set with. */
    private fun openLockScreen() {
        disposables.add(
            App.appComponent.credentialGatewayProvider.get().observeLockState().firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ lockOption ->
                    supportFragmentManager.openScreen(PinScreen.newInstance(PinScreen.Caller.UNLOCK, lockOption))
                }, Timber::e)
        )
    }

    /** The credential's PIN (kept as its SHA-512) unlocks the app and closes the lock screen; another PIN asks again. */
    private fun checkUnlockPin(pin: String) {
        disposables.add(
            App.appComponent.credentialGatewayProvider.get().observeCredentials().firstOrError()
                .map { credentials -> credentials.any { it.pin == sha512Hex(pin) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ unlocked ->
                    supportFragmentManager.popBackStack()
                    if (unlocked) {
                        appLockingManager.switchState(AppLockLifecycle.Unlocked)
                    } else {
                        Toast.makeText(this, R.string.pin_mismatch, Toast.LENGTH_SHORT).show()
                        openLockScreen()
                    }
                }, Timber::e)
        )
    }

    /** Back does nothing while the app is locked; otherwise it goes back as usual. */
    class LockedBackCallback(private val activity: MainActivity) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (activity.appLockingManager.isLocked) return
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openDeepLink(intent)
    }

    override fun onStart() {
        super.onStart()
        mainScreenPresenter?.lifecycleConsumer?.accept(PresentationModel.Lifecycle.BINDED)
    }

    /**
     * Going to the background locks the app: the PIN check shows when it comes back. The lock is sent once unbound, so that
     * its command waits for the next start: once stopped, the state is saved and no screen may open.
     */
    override fun onStop() {
        mainScreenPresenter?.let { presenter ->
            presenter.lifecycleConsumer.accept(PresentationModel.Lifecycle.UNBINDED)
            if (!isChangingConfigurations && !appLockingManager.isLocked) presenter.lockState.accept(Unit)
        }
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        App.appComponent.router.attach(this)
    }

    override fun onPause() {
        App.appComponent.router.detach(this)
        super.onPause()
    }

    override fun onDestroy() {
        mainScreenPresenter?.lifecycleConsumer?.accept(PresentationModel.Lifecycle.DESTROYED)
        disposables.clear()
        super.onDestroy()
    }

    /** Opens [destination] as a message handed to this activity (popup.ActivityNavigator). */
    fun open(destination: Message) {
        handleMessage(destination)
    }

    /**
     * A screen message opens its fragment over the current screen; the login's create button opens
     * the PIN screen that sets the new wallet's PIN, and the confirmed PIN creates the wallet; its
     * import button opens the PIN screen, then the recovery phrase screen. Back closes the screen on
     * top. Other messages are not handled here.
     */
    override fun handleMessage(message: Message): Boolean {
        if (message == UiEvent.BackupAction.CreateWallet) {
            supportFragmentManager.openScreen(PinScreen.newInstance(PinScreen.Caller.CREATE_WALLET))
            return true
        }
        // Import: the PIN is set first, then the recovery phrase is typed in; the saved wallet opens its main screen.
        // After the background the lock screen asks for the PIN; the PIN typed there unlocks the app.
        if (message == UiEvent.Lock) {
            openLockScreen()
            return true
        }
        // The Google Drive backup and its restore (their sign-in and PIN); then the backup's PIN screen: the PIN set opens the recovery phrase.
        if (backup2.GoogleBackupFlow.handle(this, message)) return true
        if (BackupPhraseFlow.handle(this, message)) return true
        if (message is UiEvent.PinChangeRequested && message.caller == PinScreen.Caller.UNLOCK) {
            checkUnlockPin(message.newPin)
            return true
        }
        if (message == UiEvent.LoginImportChosen) {
            supportFragmentManager.openScreen(PinScreen.newInstance(PinScreen.Caller.IMPORT_WALLET))
            return true
        }
        // An alert push (DeepLinkRouter -> DeeplinkRouter.openCurrencyAlerts/openBalanceAlerts) opens the inbox on its tab.
        if (message is UiEvent.FmTransactionSelected) {
            supportFragmentManager.openScreen(InboxFragment.InboxFragmentFactory.newInstance(InboxItem.valueOf(message.operation?.name ?: "NOTIFICATIONS")))
            return true
        }
        if (message is UiEvent.PinChangeRequested && message.caller == PinScreen.Caller.IMPORT_WALLET) {
            supportFragmentManager.openScreen(RalsaTecFragment.newInstance(message.newPin, message.extra ?: LockOption.SIX_DIGITS))
            return true
        }
        if (message == WalletCreationEvent.ImportSuccess) {
            // Sign-in: the config fetch reads the wallet's record at the backend (made when there is none) and applies it.
            App.appComponent.fetchConfigAtSignIn()
            showMainScreen()
            return true
        }
        // The Wallet tab's statistics button (OnStatisticsClick) opens the statistics screen over the tabs.
        if (message == UiEvent.StatisticClick) {
            supportFragmentManager.openScreen(app.di11.StatisticsFragment())
            return true
        }
        // The paper wallet onboarding: the first commit's DialogEvent.ShowOnboardingScreen, its confirm flag the screen's Args.
        if (message is app.event.DialogEvent.ShowOnboardingScreen) {
            supportFragmentManager.openScreen(WpOnboardingFragment.WpOnboardingFragmentFactory.newInstance(WpOnboardingFragment.WpOnboardingFragmentFactory.Args(message.confirm)))
            return true
        }
        // Its button: the paper wallet confirm (its graph's parent registered for it) or the first commit's any-wallet QR scan.
        if (message == app.event.DialogEvent.ShowConfirmDialog) {
            val confirm = app.elneren.confirm.WpConfirmDialogFragment()
            App.ghEvents.register(confirm, app.di2.TransactionComponent.Parent { app.di2.TransactionComponent.Dependencies(App.appComponent) })
            supportFragmentManager.openScreen(confirm)
            return true
        }
        if (message == app.event.DialogEvent.ShowQrScanScreen) {
            qrscan.BottomSheetConfigurer().apply(supportFragmentManager, mFirstBottomSheetBehavior)
            return true
        }
        // The Wallet tab's wallet button (OnWalletsClick): the router the event carries runs on this activity's sheet.
        if (message is app.event.DialogEvent.ShowRouterEvent) {
            message.router.apply(supportFragmentManager, mFirstBottomSheetBehavior)
            return true
        }
        if (message == UiEvent.Back) {
            supportFragmentManager.popBackStack()
            return true
        }
        // The price-alert editor's alert was created, changed or deleted: the editor closes (the alert lists read the changed store).
        if (message is UiEvent.AlertChanged) {
            supportFragmentManager.popBackStack()
            return true
        }
        if (message is UiEvent.IconResource || message is UiEvent.ShowMessage) {
            val text = (message as? UiEvent.IconResource)?.resId ?: (message as UiEvent.ShowMessage).resId
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
            return true
        }
        // The logout dialog's logout done (app.logout.LogoutPm): the stored wallet is removed, the main screen's model ends and
        // the login screen shows.
        if (message == UiEvent.LogoutConfirmed) {
            disposables.add(
                App.appComponent.credentialGatewayProvider.get().clearCredentials()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mainScreenPresenter?.lifecycleConsumer?.accept(PresentationModel.Lifecycle.DESTROYED)
                        mainScreenPresenter = null
                        ExpandAndShowAction.INSTANCE.apply(supportFragmentManager, mFirstBottomSheetBehavior)
                    }, Timber::e)
            )
            return true
        }
        if (message is UiEvent.PinChangeRequested && message.caller == PinScreen.Caller.CREATE_WALLET) {
            disposables.add(
                CreateWalletUseCase(App.appComponent.credentialGatewayProvider.get())
                    .create(message.newPin, message.extra ?: LockOption.SIX_DIGITS)
                    .observeOn(AndroidSchedulers.mainThread())
                    // The new wallet's main screen replaces the login and PIN screens.
                    .subscribe({ App.appComponent.fetchConfigAtSignIn(); showMainScreen() }, Timber::e)
            )
            return true
        }
        // The Wallet tab's account button (ClickAccountConsumer): the account screen is the Settings tab's list.
        if (message == UiEvent.Account) {
            findViewById<View>(R.id.settings_tab)?.performClick()
            return true
        }
        // The settings tab's About and Currency rows open their screens over the tabs.
        if (message == SettingsEvent.AboutClick) {
            supportFragmentManager.openScreen(AboutScreen())
            return true
        }
        // A support email (the settings tab's Feedback row, the About screen's email rows) opens the mail app.
        if (message is SendEmailSupportScreen) {
            startActivity(message.createEmailIntent(this))
            return true
        }
        // The actions sheet's Buy/Sell row opens the buy flow over the tabs (with its toolbar and back).
        if (message == NavAction.BuyClicked.INSTANCE) {
            supportFragmentManager.openScreen(ConfigurationScreenFactory(ConfigurationScreen.INTERNAL).create())
            return true
        }
        // The actions sheet's swap row (labelled Airdrop) opens the swap screen over the tabs; so does an exchange deep link
        // (its pair and amount wait in the selected-wallet repository).
        if (message == NavAction.SwapClicked.INSTANCE || message is app.message.Message) {
            supportFragmentManager.openScreen(NewExchangeFragment())
            return true
        }
        // A wallet's Trade opens the swap screen (the wallet's asset waits in the selected-wallet repository).
        if (message is app.trade.OpenTradeEvent) {
            supportFragmentManager.openScreen(NewExchangeFragment())
            return true
        }
        // The actions sheet's Send row opens the send screen for its wallet (tagged with its class name: OpenUrlAction finds it so).
        if (message is UiEvent.SendClicked) {
            supportFragmentManager.openScreen(SendFragment().apply { arguments = bundleOf("ARGS" to SendArgs(message.address, message.walletId)) })
            return true
        }
        // The Wallet tab's add card (HomeItemClickHandler) opens the add-assets screen; its confirm, once the chosen
        // assets' wallets are made, goes back to the tab.
        if (message == UiEvent.AddWallets || message == UiEvent.DetectedWallets) {
            supportFragmentManager.openScreen(app.assets.rx.RecyclerFragment())
            return true
        }
        if (message == UiEvent.WalletsListSubmitted) {
            supportFragmentManager.popBackStack()
            return true
        }
        // The Bitcoin settings sheet's addresses row opens the wallet's addresses (receive and change branches).
        if (message is SettingsEvent.WalletClick) {
            supportFragmentManager.openScreen(AddressesListFragment().apply { arguments = bundleOf("walletId" to message.walletId) })
            return true
        }
        if (message == SettingsEvent.FiatCurrency) {
            supportFragmentManager.openScreen(FiatSelectorFragment())
            return true
        }
        // The general settings' Currency row opens the wallet currency list; their Wallets row, once its wallets are
        // handed on, the wallets whose addresses can be listed.
        if (message == SettingsEvent.WalletCurrencyClick) {
            supportFragmentManager.openScreen(wallet.currency.WalletCurrencyFragment())
            return true
        }
        if (message == SettingsEvent.AddressesWalletListClick) {
            supportFragmentManager.openScreen(wallet.addresses.AddressesWalletsFragment())
            return true
        }
        // The security screen's PIN row opens the PIN screen in its change flow; the PIN set there replaces the stored one.
        if (message is UiEvent.ChangePinClick) {
            supportFragmentManager.openScreen(PinScreen.newInstance(
                if (message.refreshGoogleBackup) PinScreen.Caller.CHANGE_PIN_REFRESH_BACKUP else PinScreen.Caller.CHANGE_PIN))
            return true
        }
        if (message is UiEvent.PinChangeRequested &&
            (message.caller == PinScreen.Caller.CHANGE_PIN || message.caller == PinScreen.Caller.CHANGE_PIN_REFRESH_BACKUP)) {
            val credentials = App.appComponent.credentialGatewayProvider.get()
            disposables.add(
                credentials.changePin(sha512Hex(message.newPin))
                    .andThen(credentials.setLockOption(message.extra ?: LockOption.SIX_DIGITS))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        supportFragmentManager.popBackStack()
                        // With a Drive backup, the backup is made again for the new PIN.
                        if (message.caller == PinScreen.Caller.CHANGE_PIN_REFRESH_BACKUP) backup2.GoogleBackupFlow.refreshAfterPinChange(this, message.newPin)
                    }, Timber::e)
            )
            return true
        }
        // A link (a deep link's, the About screen's and the settings' link rows) opens in the browser.
        if (message is UiEvent.UrlOpened) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(message.url)))
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
            return true
        }
        // The home deep link shows the tabs from the Wallet tab.
        if (message is SetAssetEvent) {
            HideAndShowAction.INSTANCE.apply(supportFragmentManager, mFirstBottomSheetBehavior)
            return true
        }
        // A screen a deep link opens (the buy flow) comes as its factory.
        if (message is ScreenFactory) {
            supportFragmentManager.openScreen(message.create())
            return true
        }
        // The settings tab's Notifications row opens the notification settings; their Alerts row the alert list.
        if (message == SettingsEvent.NotificationsClick) {
            supportFragmentManager.openScreen(NotificationSettingsFragment())
            return true
        }
        if (message == UiEvent.AlertSettingsClick) {
            supportFragmentManager.openScreen(AlertsSettingsFragment().apply { arguments = Bundle() })
            return true
        }
        // A price alert tapped in the alert list opens its editor.
        if (message is UiEvent.PriceAlertBuilt) {
            supportFragmentManager.openScreen(PriceAlertFragment.newInstanceWithAlert(message.builderType, message.priceAlertItemEntity, message.asset))
            return true
        }
        // An asset chosen for a new price alert opens the editor in create mode.
        if (message is UiEvent.BuilderAssetSelected) {
            supportFragmentManager.openScreen(PriceAlertFragment.newInstance(message.builderType, message.asset))
            return true
        }
        // A balance alert tapped in the alert list (put into the edit interactor) opens its editor.
        if (message is UiEvent.SelectionMade && message.selection == AlertSelection.EDIT) {
            supportFragmentManager.openScreen(AlertScreenFragment())
            return true
        }
        // The wallets chosen for a new balance alert (put into the create interactor): the editor creates it.
        if (message is UiEvent.SelectionMade && message.selection == AlertSelection.CREATE) {
            supportFragmentManager.openScreen(AlertScreenFragment.newInstance(ScreenType.CREATE))
            return true
        }
        // The alert-type sheet's price choice: the asset is picked on the Market tab (a market's details list its price alerts,
        // whose add button opens the price-alert editor); the screens over the tabs close.
        if (message == app.event.AlertEvent.AlertCreated) {
            HideAndShowAction.INSTANCE.apply(supportFragmentManager, mFirstBottomSheetBehavior)
            supportFragmentManager.executePendingTransactions()
            // After the tabs' own first selection (posted when they are set up).
            window.decorView.post { findViewById<View>(R.id.market_tab)?.performClick() }
            return true
        }
        // The alert-type sheet's balance choice: the wallets to watch.
        if (message == UiEvent.CreateChooseCryptoClick) {
            supportFragmentManager.openScreen(WalletsFragment())
            return true
        }
        // The editor closed: the alert list shows its alerts' store, which the edit changed already.
        if (message == SettingsEvent.Refresh) return true
        // Their Transactions row: the transaction pushes' switch.
        if (message == UiEvent.TransactionSettingsClick) {
            supportFragmentManager.openScreen(TransactionNotificationsFragment())
            return true
        }
        // The actions sheet's Receive row (and a wallet's Receive) opens the receive screen of its wallet.
        // The wallet details' locked-balance row: the wallet's spendable and unavailable amounts.
        if (message is UiEvent.ListTitleEvent) {
            dialog.BalanceDialogFragment.newInstance(message.assetId).show(supportFragmentManager, dialog.BalanceDialogFragment::class.java.name)
            return true
        }
        if (message is UiEvent.ReceiveClicked) {
            supportFragmentManager.openScreen(ReceiveFragment().apply { arguments = bundleOf("walletId" to message.walletId) })
            return true
        }
        // A Wallet-tab row (WalletConsumer) opens the wallet's details pager: Details, History, Price alerts tabs.
        if (message is UiEvent.WalletAssetSelected) {
            supportFragmentManager.openScreen(WalletDetailsPagerFragment.newInstance(message.walletIdentifier, message.assetId))
            return true
        }
        // The XRP account deletion's form (app.ui.send2.AssetSendFragment) asks for its confirm: receiver, tag, the whole balance.
        if (message is UiEvent.SendTransactionRequested) {
            supportFragmentManager.openScreen(ui.send.confirm.SendConfirmFragment.Factory.newInstance(message.assetId, message.amount,
                message.address, message.fee, message.sequence))
            return true
        }
        // The WalletConnect screen's "new connection" button opens the QR scanner; a scanned wc: link goes back to that
        // screen (SessionsFragment.submitPairingUri), which pairs with the dapp.
        if (message == app.event.WalletConnectAction.AddConnection) {
            supportFragmentManager.openScreen(app.ui2.QrScanFragment.newInstance(app.ui2.QrScanFragment.Factory.ScanArgs.WalletConnectArgs), txType = TransactionType.ADD)
            return true
        }
        // The XRP deletion form's scan button opens the QR scanner over it; the scanned address goes back to the form
        // (app.ui2.StateBindingHost).
        if (message is UiEvent.ScanQr) {
            supportFragmentManager.openScreen(app.ui2.QrScanFragment.newInstance(app.ui2.QrScanFragment.Factory.ScanArgs.AssetAddress(message.name, message.assetId)), txType = TransactionType.ADD)
            return true
        }
        // The asset button of a wallet's details opens the asset's screen (price, overview, its price alerts).
        if (message is UiEvent.AssetIdSelected) {
            supportFragmentManager.openScreen(AssetDetailsFragment.newInstance(message.assetId, null, null, null))
            return true
        }
        // The TRON settings sheet's resources row opens that wallet's resources (bandwidth, energy).
        if (message is UiEvent.ItemSelected) {
            supportFragmentManager.openScreen(TronResourcesFragment().apply { arguments = bundleOf("args_wallet" to message.item) })
            return true
        }
        // That history, shown in place of the tabs, asks the navigation itself: its back button goes back to the
        // tabs, a row opens its transaction's details; the rest is not in this build (logged, as the main screen's navigation does).
        if (message == AppNavigationMessage.Back) {
            supportFragmentManager.popBackStack()
            return true
        }
        if (message is AppNavigationMessage.TransactionClick) {
            supportFragmentManager.openScreen(txDetailsScreen(message.transaction), txType = TransactionType.ADD, animation = Animation.MODAL)
            return true
        }
        if (message is AppNavigationMessage) {
            Timber.d("not in this build: %s", message)
            return true
        }
        // A transaction push opens that transaction's details (the History's row of its hash and asset).
        if (message is UiEvent.HashAssetAdded) {
            disposables.add(openTransactionDetails(message.hash, message.assetId))
            return true
        }
        // A purchase popup's tap opens the purchase's details.
        if (message is UiEvent.TransactionClick) {
            supportFragmentManager.openScreen(txDetailsScreen(message.baseTxViewModel), txType = TransactionType.ADD, animation = Animation.MODAL)
            return true
        }
        // A screen's dialog of one of SimpleDialogScreen's kinds (the transaction details' speed-up warning).
        if (message is app.util3.SimpleDialogEvent) {
            app.actions.SimpleDialogScreen.create(message.category, message.additionalInfo)
                .show(supportFragmentManager, app.actions.SimpleDialogScreen::class.java.name)
            return true
        }
        // A wc: deep link opens the WalletConnect screen, which pairs with the dapp of the link.
        if (message is WalletConnectEvent.WcDeeplink) {
            val screen = SessionsFragment()
            supportFragmentManager.openScreen(screen)
            supportFragmentManager.executePendingTransactions()
            if (screen.isAdded) screen.submitPairingUri(message.url)
            return true
        }
        val fragment = (message as? NamedFragmentHolder)?.fragment ?: return false
        supportFragmentManager.openScreen(fragment, message.className)
        return true
    }

    companion object {
        /** The state both modal sheets start in. */
        const val INITIAL_STATE = BottomSheetBehavior.STATE_HIDDEN

        @JvmField
        val `$stable` = 0
    }

    /** Which popup clicks hand the popup's message on (1) or dismiss it (2), by popup behavior. */
    object SwitchMapHolder {
        @JvmField
        val typeIndex = IntArray(AlertBehavior.values().size).also {
            it[AlertBehavior.ACTION_MESSAGE.ordinal] = 1
            it[AlertBehavior.DISMISS.ordinal] = 2
        }
    }

    /** The send screen's fee row: the fee screen opens over it for the send's fees (its choice comes back through SendFragment.onFeeSelected). */
    override fun onFeeReceived(fee: app.alerts2.Fee) {
        supportFragmentManager.openScreen(
            app.fee.FeeScreenFragment2.newInstance(app.state.EntryPoint.SEND), txType = TransactionType.ADD, animation = Animation.NONE
        )
    }

    // The send screen's other steps: its model posts none of them yet (their commands have no sender in the build).
    override fun onSdaLicenseFeatures() = Unit
    override fun onSdaLocalAuth(request: Unit) = Unit
    override fun onShowViewCausingAlert() = Unit
    override fun onShowViewAddressAlert() = Unit
    override fun showAdaWalletTransactionPendingAlert() = Unit
    override fun showCatalystRegistrationActivityAlert() = Unit
    override fun onConnectToLedger(address: String) = Unit
}
