/*
 * Runs the PIN check screen for one caller. The caller_type argument selects an AuthDestination,
 * which with an optional BackupType builds CheckPinModule, so the opened DI scope injects the
 * PinController used as presentation model. Once the model is bound, view clicks, digit indices
 * and PIN field key events feed PinController relays, and its state and command streams feed view
 * updaters and handlers chosen by kind number. onViewCreated sets logout visibility from the
 * caller and builds a BiometricPrompt that reports back to PinController. Animator sets are
 * cancelled in onDestroyView, and the DI scope is closed in onDestroy.
 */
package app.main.rx

import me.dmdev.rxpm.bindTo
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.qualatia.QualaTiaUiObserver
import app.navigation.AlertsActionDispatcher
import app.auth.di.BindingHelper
import me.dmdev.rxpm.PresentationModel
import app.base.KeyboardAwareFragment
import app.bundle.IntBundleValue
import app.contract.PinFragmentContract
import app.tron2.DeferredValueFactory
import app.encoding2.DispatchSupplier
import app.exchange.processing.AnimatorSupplier
import app.exchange.processing.ProcessingStateHandler
import app.fee.FeeDelegateCallbacks
import app.fee.FeeStateRenderer
import app.main.di.CheckPinComponent
import app.media.ViewUtils
import app.media.hide
import app.media.show
import app.models.AuthDestination
import app.models.BackupType
import app.models.CallerType
import app.navigation.NavigationCommandHandler
import app.navigation.NavigationEventHandler
import app.navigation.NavigationStateHandler
import app.selector.ui.ActionDispatcher
import app.selector.ui.ActionLambda
import app.selector.ui.SelectorActionHandler
import app.transaction.preview.TxDetailsHandlers
import app.transaction.preview.TxDetailsStateHandler
import app.ui.LazyViewFactory
import app.ui.anim.PinErrorAnimatorSupplier
import app.ui.input.InputBinder
import app.ui.pin.DigitKeysSupplier
import app.ui.pin.PinDotsSupplier
import app.ui.rx.ViewClicks
import app.delegates.lazyUnsafe as unsafeLazy
import app.wallet.ViewActions
import io.noone.androidwallet.App
import io.noone.androidwallet.databinding.ScreenPinBinding

class CheckPinFragment : KeyboardAwareFragment<PresentationModel, ScreenPinBinding>(2131558605), PinFragmentContract, PresenterHost {
    /**
     * Set only by component.inject in injectDependencies; providePresentationModel returns it, so
     * reading it before injection throws UninitializedPropertyAccessException.
     */
    lateinit var checkPinPm: PinController
    /**
     * Null until onViewCreated builds it against the hosting activity.
     */
    var biometricPrompt: BiometricPrompt? = null

    /**
     * Each AnimatorSet here is built on the first read of .value by its supplier and kind number;
     * onDestroyView cancels all five sets.
     */
    val overlayAnimator = unsafeLazy(AnimatorSupplier(this, 4))
    val titleShowAnimator = unsafeLazy(DeferredValueFactory(this, 3))
    val pinErrorAnimator = unsafeLazy(PinErrorAnimatorSupplier(this, 5))
    val titleHideAnimator = unsafeLazy(DispatchSupplier(this, 5))
    val keyboardAnimator = unsafeLazy(LazyViewFactory(this, 3))
    /**
     * The position of a TextView in digitKeys is the digit it enters, through IndexToStringMapper.
     */
    val digitKeys = unsafeLazy(DigitKeysSupplier(this, 2))
    val pinDots = unsafeLazy(PinDotsSupplier(this, 1))
    /** The wrong-code shake under the name app.ui.factory.FragmentCallback kind 4 plays it by. */
    val shakeAnimator get() = pinErrorAnimator
    /**
     * Holds a CallerType ordinal written by newInstance; injectDependencies and onViewCreated
     * index CallerType.values() with it, so an out-of-range value throws.
     */
    private val callerType: Int by IntBundleValue("caller_type")

    /**
     * True only when the arguments carry backup_type with a value other than -1; newInstance does
     * not write that key.
     */
    override fun hasBackupType(): Boolean {
        return requireArguments().getInt("backup_type", -1) != -1
    }

    override fun onPreCreate() {
    }

    /**
     * Wires both directions: clicks and key events feed PinController relays, then each
     * PinController state or command stream is bound to a view updater or handler.
     */
    override fun onBindPresentationModel(pm: PresentationModel) {
        val checkPm = pm as PinController
        viewBinding!!.pinInput.hintView.hide()
        viewBinding!!.headerView.hide()
        ViewClicks.clicks(viewBinding!!.pinInput.clearButton) bindTo checkPm.pinActionClicks
        ViewClicks.clicks(viewBinding!!.logoutLayout.logoutButton) bindTo checkPm.logoutClicks
        viewBinding!!.toolbar.menuButton.show()
        ViewClicks.clicks(viewBinding!!.toolbar.menuButton) bindTo checkPm.toolbarActionClicks
        val closeClicks = checkPm.closeClicks
        // Both close buttons feed the same closeClicks relay, so either one triggers the same
        // handling.
        ViewClicks.clicks(viewBinding!!.toolbar.closeButton) bindTo closeClicks
        ViewClicks.clicks(viewBinding!!.closeButton) bindTo closeClicks
        ViewClicks.clicks(viewBinding!!.actionButton) bindTo checkPm.actionButtonClicks
        ViewClicks.clicks(viewBinding!!.infoTextView) bindTo checkPm.infoTextClicks
        // Each digit key emits its own index as the entered digit
        (digitKeys.value as List<*>).forEachIndexed { index, item ->
            val view = item as TextView
            (ViewClicks.clicks(view).map(IndexToStringMapper(index))) bindTo checkPm.digitClicks
        }
        viewBinding!!.pinInput.pinEditText.setOnKeyListener(PinKeyListener(checkPm))
        checkPm.pinLength bindTo ViewActions(this, 2)
        checkPm.biometricButtonVisible bindTo { QualaTiaUiObserver(this, 3)(it) }
        checkPm.keyboardButton bindTo { AlertsActionDispatcher(this, 3)(it) }
        checkPm.errorCommand bindTo { FeeStateRenderer(this, 3)(it) }
        checkPm.loadingState bindTo { FeeDelegateCallbacks(this, 7)(it) }
        InputBinder.bindTo(checkPm.pinInput, viewBinding!!.pinInput.pinEditText)
        checkPm.messageCommand bindTo NavigationCommandHandler(this, 3)
        checkPm.biometricToggle bindTo { ActionDispatcher(this, 6)(it) }
        checkPm.biometricEnabled bindTo { TxDetailsHandlers(this, 2)(it) }
        // Kind 0 of ViewActionHandler sets the overlay message text; a null value clears it.
        checkPm.overlayText bindTo ViewActionHandler(0, viewBinding!!.overlay.messageText)
        checkPm.hintText bindTo TxDetailsStateHandler(this, 4)
        checkPm.logoutButtonModel bindTo NavigationStateHandler(this, 2)
        checkPm.infoText bindTo (viewBinding!!.infoTextView::setText)
        checkPm.navigateCommand bindTo { ActionLambda(this, 3)(it) }
        checkPm.authenticateCommand bindTo NavigationEventHandler(this, 1)
        checkPm.progressVisible bindTo ProcessingStateHandler(this, 4)
        checkPm.selectorCommand bindTo SelectorActionHandler(this, 4)
    }

    override fun createBindingFactory(): (View) -> ScreenPinBinding {
        return ScreenPinBinding::bind
    }

    override fun injectDependencies() {
        // Caller ordinals 0 to 9 map one to one onto AuthDestination objects; any other ordinal
        // throws NoWhenBranchMatchedException.
        val caller = CallerType.values()[callerType]
        val destination: AuthDestination = when (caller.ordinal) {
            0 -> AuthDestination.ChangePin.INSTANCE
            1 -> AuthDestination.Backup.INSTANCE
            2 -> AuthDestination.Logout.INSTANCE
            3 -> AuthDestination.UnlockScreen.INSTANCE
            4 -> AuthDestination.BackupCreate.INSTANCE
            5 -> AuthDestination.BackupImport.INSTANCE
            6 -> AuthDestination.Authorization.INSTANCE
            7 -> AuthDestination.AuthorizeSend.INSTANCE
            8 -> AuthDestination.ChangePinRefreshBackup.INSTANCE
            9 -> AuthDestination.UnlockDialog.INSTANCE
            else -> throw NoWhenBranchMatchedException()
        }
        // Only Backup reads backup_type; a missing key reads as 0 through Bundle.getInt, which
        // selects the first BackupType.
        val backupType = if (destination is AuthDestination.Backup) {
            BackupType.values()[requireArguments().getInt("backup_type")]
        } else {
            null
        }
        // Opens a scope tied to this fragment; if openScope returns null, nothing is injected.
        // onDestroy closes this scope.
        val component: CheckPinComponent? = App.openScope(this, CheckPinModule(destination, backupType))
        component?.inject(this)
    }

    /**
     * Resets every dot to one drawable, reapplies a color attribute to the PIN field, then starts
     * the error AnimatorSet that shakeAnimator also returns.
     */
    fun resetPinDots() {
        for (view in pinDots.value as List<ImageView>) {
            view.setImageResource(2131231080)
        }
        ViewUtils.applyColorAttr(2130968947, viewBinding!!.pinInput.pinEditText)
        (pinErrorAnimator.value as AnimatorSet).start()
    }

    override fun providePresentationModel(): PresentationModel {
        return checkPinPm
    }

    override fun onDestroy() {
        // Closes the scope opened in injectDependencies before the superclass finishes
        // destruction.
        App.closeScope(this)
        super.onDestroy()
    }

    /**
     * Animator.cancel also calls onAnimationEnd, so end listeners that read viewBinding run before
     * the superclass handles view destruction.
     */
    override fun onDestroyView() {
        (titleShowAnimator.value as AnimatorSet).cancel()
        (overlayAnimator.value as AnimatorSet).cancel()
        (keyboardAnimator.value as AnimatorSet).cancel()
        (titleHideAnimator.value as AnimatorSet).cancel()
        (pinErrorAnimator.value as AnimatorSet).cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ordinal = CallerType.values()[callerType].ordinal
        // Ordinals 0, 6 and 7 map to ChangePin, Authorization and AuthorizeSend in
        // injectDependencies; those callers get no logout button, and all others get one.
        if (ordinal != 0 && ordinal != 6 && ordinal != 7) {
            viewBinding!!.logoutLayout.logoutButton.show()
        } else {
            viewBinding!!.logoutLayout.logoutButton.hide()
        }

        val fragmentActivity = requireActivity()
        // The main executor makes the prompt callbacks run on the main thread.
        val mainExecutor = ContextCompat.getMainExecutor(requireContext())
        val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
            // A failed match and a success each push Unit into their own PinController relay; the
            // presentation model must be bound by then.
            override fun onAuthenticationFailed() {
                BindingHelper.passTo(Unit, (presentationModel as PinController).biometricFailed)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                BindingHelper.passTo(Unit, (presentationModel as PinController).biometricSucceeded)
            }
        }

        biometricPrompt = BiometricPrompt(fragmentActivity, mainExecutor, authenticationCallback)
    }

    override fun isBiometricEnabled(): Boolean {
        // The relay must already hold a Boolean, or the cast fails.
        return (presentationModel as PinController).biometricEnabled.value as Boolean
    }

    companion object {
        fun newInstance(caller: AuthDestination): CheckPinFragment {
            val fragment = CheckPinFragment()
            val bundle = Bundle()
            // Stores only the ordinal that CallerType.from gives for the destination.
            bundle.putInt("caller_type", CallerType.from(caller).ordinal)
            fragment.arguments = bundle
            return fragment
        }
    }
}
