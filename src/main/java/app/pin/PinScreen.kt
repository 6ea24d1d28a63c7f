package app.pin

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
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
import app.media.ViewUtils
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

    /** The PIN's key images (the rating panel's six dots, one per place of the longest PIN), which the screen's reset sets back to ic_key. */
    fun keyViews(): List<ImageView> = binding.ratingPanel.root.children.filterIsInstance<ImageView>().toList()

    /** The rating panel's six dots, which app.media.DeferredAnimationBuilder kind 3 closes up to the middle and fades. */
    val scopeName: List<View> get() = keyViews()

    /** The animations of the model's states (PinViewModel.State: app.garralin.UiUpdateFunction kind 2 plays them), built on first use. */
    /** ENTER: the lock-option link fades in (shown as it starts, [PinAnimatorListener]). */
    val enterAnimation: Lazy<Animator> = lazy { ViewUtils.fadeView(binding.tvPasscodeOption, 1f, 200L, 0L, null, 0, null, 60).apply { addListener(PinAnimatorListener(this@PinScreen)) } }
    /** PROGRESS: the key images close up to the row's middle and fade while the PIN is checked. */
    val dotsAnimation: Lazy<Animator> = lazy { AnimatorSet().apply { playTogether(keyViews().map { ObjectAnimator.ofFloat(it, View.TRANSLATION_X, binding.ratingPanel.root.width / 2f - it.left - it.width / 2f) } + ViewUtils.fade(keyViews(), 0f)); duration = 300 } }
    /** PROGRESS: the header dims and the keyboard fades out. */
    val progressAnimation: Lazy<Animator> = lazy { AnimatorSet().apply { playTogether(ViewUtils.fadeAnimator(binding.headerView, 0.4f), ViewUtils.fadeAnimator(binding.numericKeyboard.root, 0f)); duration = 200 } }
    /** RESET: the key images, the header and the keyboard come back. */
    val resetAnimation: Lazy<Animator> = lazy { AnimatorSet().apply { playTogether(ViewUtils.translate(keyViews(), 0f, 2), ViewUtils.fade(keyViews() + binding.headerView + binding.numericKeyboard.root, 1f)); duration = 400 } }
    /** ERROR: the labels slide out to the left, move below and slide back in (out 200 ms, in 100 ms): DexDetailsViewFactory's kind 0. */
    val errorAnimation: Lazy<Animator> = lazy { DexDetailsViewFactory(this, 0).invoke() as Animator }
    /** ERROR: the key row shakes (a refused PIN). */
    val shakeAnimation: Lazy<Animator> = lazy { ObjectAnimator.ofFloat(binding.ratingPanel.root, View.TRANSLATION_X, 0f, 24f, -24f, 16f, -16f, 8f, -8f, 0f).setDuration(400) }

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
