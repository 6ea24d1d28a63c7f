package app.pin

import android.animation.Animator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import app.base.KeyboardAwareFragment
import app.event.WalletCreationEvent
import app.navigation.MessageHandler
import app.passcode.PasscodeOptionsFragment
import ui.fragment.Message
import app.media.hide
import app.media.show
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenPinBinding
import kotlin.jvm.functions.Function1
import me.dmdev.rxpm.bindTo

/**
 * PIN entry screen; its binding is ScreenPinBinding.
 */
class PinScreen : KeyboardAwareFragment<PinViewModel, ScreenPinBinding>(R.layout.screen_pin), MessageHandler {

    /** The screen's views; only while the view exists. */
    fun requireBinding(): ScreenPinBinding = binding


    /** What the PIN is set for (the screen's flow). */
    enum class Caller {
        CREATE_WALLET, UNLOCK, CHANGE_PIN, CHANGE_PIN_REFRESH_BACKUP, IMPORT_WALLET, CHANGE_LOCK_OPTION,
        CHANGE_LOCK_OPTION_REFRESH_BACKUP,
        /** Shows the recovery phrase once the PIN set is typed (one entry, checked like [UNLOCK]). */
        BACKUP
    }

    private val caller: Caller get() = Caller.values()[requireArguments().getInt(ARG_CALLER)]

    override fun createBindingFactory(): (View) -> ScreenPinBinding = PinBindingFunction::invoke

    override fun providePresentationModel(): PinViewModel {
        val appComponent = App.appComponent
        return PinViewModel(caller, appComponent.getLoginRepository(), appComponent.resourcesRepository).also { pm ->
            // The lock screen asks for the PIN (or password) in the lock option it was set with.
            val lockOption = requireArguments().getInt(ARG_LOCK_OPTION, -1)
            if (lockOption >= 0) pm.lockOption.accept(app.alerts2.LockOption.values()[lockOption])
        }
    }

    override fun bindPresenter(pm: PinViewModel) {
        val input = binding.pinInput.pinEditText
        pm.labelTarget bindTo binding.headerView::setText
        pm.message bindTo binding.infoTextView::setText
        pm.submitEnabled bindTo binding.actionButton::setEnabled
        // A password is confirmed with the button; digits move on by themselves.
        pm.lockOption bindTo { if (it == app.alerts2.LockOption.PASS) binding.actionButton.show() else binding.actionButton.hide() }
        // Each step starts with an empty field.
        pm.step bindTo { input.text.clear() }
        pm.dispatchTarget bindTo { input.text.clear() }
        binding.actionButton.setOnClickListener { pm.submitClicks.accept(Unit) }
        binding.pinInput.clearButton.setOnClickListener { pm.backspaceClicks.accept(Unit) }
        input.addTextChangedListener(PinTextWatcher(pm))
        // A PIN being set may be set as another lock option (the options sheet); one being checked keeps its own.
        if (caller == Caller.UNLOCK || caller == Caller.BACKUP) binding.tvPasscodeOption.hide()
        binding.tvPasscodeOption.setOnClickListener {
            PasscodeOptionsFragment.newInstance(pm.lockOption.value).show(childFragmentManager, "passcode_options")
        }
    }

    /** The PIN's key images (the key row, one per place of the longest PIN), which the screen's reset sets back to ic_key. */
    fun keyViews(): List<ImageView> = binding.keyRow.children.filterIsInstance<ImageView>().toList()

    /** The options sheet's choice: what was typed is cleared and the PIN is typed in the chosen lock option. */
    override fun handleMessage(message: Message): Boolean {
        if (message !is WalletCreationEvent.SelectLockOptionEvent) return false
        presentationModel.lockOptionClicks.accept(message.selectedLockOption)
        return true
    }

    /** Typed characters go to the model as keypad digits (or the whole password). */
    class PinTextWatcher(private val pm: PinViewModel) : TextWatcher {
        private var previous = ""

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString() ?: ""
            if (pm.lockOption.value == app.alerts2.LockOption.PASS) {
                pm.passwordInput.accept(text)
            } else if (text.length > previous.length && text.startsWith(previous)) {
                text.substring(previous.length).filter(Char::isDigit).forEach { pm.digitClicks.accept(it.toString()) }
            }
            // Read again: the step change may have cleared the field meanwhile.
            previous = s?.toString() ?: ""
        }
    }

    class PinAnimatorListener(
        private val screen: PinScreen
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            val binding = screen.binding as ScreenPinBinding
            // Shows the view at animation start so the fade-in is visible from its first frame.
            binding.tvPasscodeOption.show()
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Binds an already-inflated view to ScreenPinBinding.
     */
    object PinBindingFunction : Function1<View, ScreenPinBinding> {
        override fun invoke(p0: View): ScreenPinBinding {
            return ScreenPinBinding.bind(p0)
        }

    }

    companion object {
        private const val ARG_CALLER = "caller"
        private const val ARG_LOCK_OPTION = "lock_option"

        fun newInstance(caller: Caller): PinScreen = PinScreen().apply {
            arguments = Bundle().apply { putInt(ARG_CALLER, caller.ordinal) }
        }

        /** The PIN screen of a flow that checks a PIN already set ([Caller.UNLOCK]), in its lock option. */
        fun newInstance(caller: Caller, lockOption: app.alerts2.LockOption): PinScreen = newInstance(caller).apply {
            requireArguments().putInt(ARG_LOCK_OPTION, lockOption.ordinal)
        }
    }
}
