package io.noone.androidwallet.ui.mainscreen

import about.AboutScreen
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import app.lock.IAppLockingManager
import app.mainscreen.FirstSheetCallback
import app.mainscreen.SecondSheetCallback
import app.alerts2.LockOption
import app.event.NavAction
import app.event.SettingsEvent
import app.event.UiEvent
import app.event.WalletCreationEvent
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
import history.ConfigurationScreenFactory
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import navigation.openScreen
import timber.log.Timber
import ui.fragment.Message
import wallet.create.CreateWalletUseCase

/**
 * The app's only activity: screens are fragments in primary_content, opened through
 * navigation.FragmentNavigator, and two modal bottom sheets lie over them. It opens the first
 * screen; screens hand the messages they cannot handle (screens to open) up to it, and so does the
 * app's router.
 */
class MainActivity : AppCompatActivity(), MessageHandler {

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
        disposables.add(
            systemMessageNotifier.toastEvents.observeOn(AndroidSchedulers.mainThread())
                .subscribe(PopupDisplayer(this, this, ActivitySupplier(this)))
        )
        // After recreation the fragment manager restores the screen that was shown.
        if (savedInstanceState == null) {
            showStartScreen()
        }
    }

    /**
     * A profile (a credentials row) exists once a wallet was created or restored: then the tabs open;
     * on a fresh install the login screen offers to create or restore one.
     */
    private fun showStartScreen() {
        val database = App.appComponent.appDatabaseProvider
        disposables.add(
            Single.fromCallable { database.get().credentialDao.getAllUserIds().isNotEmpty() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ hasProfile ->
                    val action = if (hasProfile) HideAndShowAction.INSTANCE else ExpandAndShowAction.INSTANCE
                    action.apply(supportFragmentManager, mFirstBottomSheetBehavior)
                }, Timber::e)
        )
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
        disposables.clear()
        super.onDestroy()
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
        if (message == UiEvent.LoginImportChosen) {
            supportFragmentManager.openScreen(PinScreen.newInstance(PinScreen.Caller.IMPORT_WALLET))
            return true
        }
        if (message is UiEvent.PinChangeRequested && message.caller == PinScreen.Caller.IMPORT_WALLET) {
            supportFragmentManager.openScreen(RalsaTecFragment.newInstance(message.newPin, message.extra ?: LockOption.SIX_DIGITS))
            return true
        }
        if (message == WalletCreationEvent.ImportSuccess) {
            HideAndShowAction.INSTANCE.apply(supportFragmentManager, mFirstBottomSheetBehavior)
            return true
        }
        if (message == UiEvent.Back) {
            supportFragmentManager.popBackStack()
            return true
        }
        if (message is UiEvent.PinChangeRequested && message.caller == PinScreen.Caller.CREATE_WALLET) {
            disposables.add(
                CreateWalletUseCase(App.appComponent.credentialGatewayProvider.get())
                    .create(message.newPin, message.extra ?: LockOption.SIX_DIGITS)
                    .observeOn(AndroidSchedulers.mainThread())
                    // The new wallet's main screen replaces the login and PIN screens.
                    .subscribe({ HideAndShowAction.INSTANCE.apply(supportFragmentManager, mFirstBottomSheetBehavior) }, Timber::e)
            )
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
        if (message == SettingsEvent.FiatCurrency) {
            supportFragmentManager.openScreen(FiatSelectorFragment())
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
                credentials.changePin(message.newPin)
                    .andThen(credentials.setLockOption(message.extra ?: LockOption.SIX_DIGITS))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ supportFragmentManager.popBackStack() }, Timber::e)
            )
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
}
