/*
 * Shows one dialog whose texts, visible views and button bindings are chosen by a Category ordinal
 * kept in the fragment arguments. create stores that ordinal with optional extra info,
 * onViewCreated fills the layout for it, and bindPresenter wires the buttons to dialogPm, which
 * must be assigned before the presentation model is requested. A show event from the model starts
 * the fragment-owned shakeAnimation, and a hide event dismisses the dialog. For ordinals 2 to 5,
 * onPause sets a flag in the arguments, and onResume reads it to close the dialog when the user
 * comes back.
 */
package app.actions

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import app.extensions.withArgs
import app.base.ViewBindingDialogFragment
import app.bundle.IntBundleValue
import app.device.factory.EventHandler
import app.media.hide
import app.media.setIconAttr
import app.media.setIconTintAttr
import app.media.show
import me.dmdev.rxpm.PresentationModel as ActionUtils
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.bindTo as handle
import com.jakewharton.rxbinding4.view.clicks
import com.example.utils.navigation.Category
import com.example.utils.navigation.SimpleDialogScreenAdditionalInfo
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.DialogBaseDialogBinding

open class SimpleDialogScreen() : ViewBindingDialogFragment<ActionUtils, DialogBaseDialogBinding>(R.layout.dialog_base_dialog) {

    /**
     * Holds Category.ordinal as written by create; getScreenType turns it back into a Category.
     */
    private val screenType by IntBundleValue("screen_type")

    lateinit var dialogPm: ActionBase
    /**
     * Read from the arguments on every access, so it is null when there are no arguments or create
     * was given null.
     */
    val additionalInfo: SimpleDialogScreenAdditionalInfo? get() = arguments?.getParcelable("additional_info")

    val shakeAnimation: ValueAnimator

    init {
        // Swings between -0.4 and 0.4; with REVERSE and repeatCount 5 it plays six 70 ms passes,
        // about 420 ms in all, alternating direction. It is built once per fragment and outlives
        // each view, and every frame goes to RotationUpdateListener.
        val anim = ValueAnimator.ofFloat(-0.4f, 0.4f)
        anim.addUpdateListener(RotationUpdateListener(anim, this))
        anim.repeatMode = ValueAnimator.REVERSE
        anim.repeatCount = 5
        anim.duration = 70
        shakeAnimation = anim
    }

    companion object {
        /** [create] under the name the asset screen opens its full-screen loader by (app.asset2.AssetScreen). */
        fun newInstance(screenType: Category, additionalInfo: SimpleDialogScreenAdditionalInfo?): SimpleDialogScreen =
            create(screenType, additionalInfo)

        /**
         * Stores the ordinal rather than the enum, so reordering Category changes which dialog a
         * stored argument opens.
         */
        fun create(screenType: Category, additionalInfo: SimpleDialogScreenAdditionalInfo?): SimpleDialogScreen {
            return SimpleDialogScreen().apply {
                withArgs(
                    "screen_type" to screenType.ordinal,
                    "additional_info" to additionalInfo,
                )
            }
        }
    }

    override fun createBindingFactory(): (View) -> DialogBaseDialogBinding = DialogBaseDialogBinding::bind

    override fun bindPresenter(state: ActionUtils) {
        val pm = state as ActionBase
        // Screen types are matched by their position in Category.
        when (getScreenType().ordinal) {
            // Ordinal 0 binds only the secondary button because onViewCreated hides the primary
            // one.
            0 -> {
                binding!!.secondaryButton.clicks() bindTo pm.walletAsset
            }
            // Secondary clicks go to walletAsset and primary clicks go to assetMapper for every
            // ordinal from 1 to 7.
            1, 2, 3, 4, 5, 6, 7 -> {
                binding!!.secondaryButton.clicks() bindTo pm.walletAsset
                binding!!.primaryButton.clicks() bindTo pm.assetMapper
            }
            8 -> {
                // Ordinal 8 shows only the looping animation, so a tap anywhere on the root goes
                // to walletAsset.
                binding!!.root.clicks() bindTo pm.walletAsset
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // The event value is ignored; each show event only starts the shake.
        pm.showEvents handle ::onScreenStateChanged
        pm.hideEvents handle { dismiss() }
    }

    override fun onPreCreate() {
        val screenType = getScreenType()
        // The handler is kept per fragment instance in App.ffEvents and released in onDestroy, so
        // these two calls must stay paired. A null result skips handling.
        val handler = App.ffEvents.getOrCreate(this) { EventHandler(screenType) }
        if (handler != null) {
            handler.handle(this)
        }
    }

    private fun getScreenType(): Category {
        // Turns the stored ordinal back into a Category. An index outside Category.values() throws
        // ArrayIndexOutOfBoundsException; for example, a stored 3 returns the fourth entry.
        return Category.values()[getScreenType2()]
    }

    private fun getScreenType2(): Int {
        return screenType
    }

    override fun providePresentationModel(): ActionUtils {
        // dialogPm is lateinit, so asking for the model before it is assigned throws
        // UninitializedPropertyAccessException.
        return dialogPm
    }

    private fun onScreenStateChanged(event: Any?) {
        shakeAnimation.start()
    }

    override fun onDestroy() {
        // Releases the per-fragment handler obtained in onPreCreate.
        App.ffEvents.release(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cancelling runs before super.onDestroyView, so the end callback added for ordinal 0,
        // which reads binding!!, fires while this view's binding is still in use.
        shakeAnimation.cancel()
        with(binding!!) {
            // The Lottie loop that ordinal 8 starts repeats without end, so it is stopped here
            // together with the view.
            animationView.cancelAnimation()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        val screenType = getScreenType().ordinal

        // The flag lives in the arguments Bundle, so it is still set when onResume runs. For
        // example, an ordinal 4 dialog passes through onPause while the user is away, then
        // onResume finds need_close true and dismisses it. Ordinals 0, 1 and 6 to 8 never set it.
        if (screenType == 2 || screenType == 3 || screenType == 4 || screenType == 5) {
            requireArguments().putBoolean("need_close", true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Defaults to false, so the first resume keeps the dialog open.
        if (requireArguments().getBoolean("need_close", false)) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            when (getScreenType().ordinal) {
                0 -> {
                    // The listener is added in onViewCreated but the animator belongs to the
                    // fragment, so the previous view's listener is removed first.
                    shakeAnimation.removeAllListeners()
                    // Resets secondaryButton's rotation to 0 when the shake ends; Android also
                    // calls onAnimationEnd after a cancel, so the button is never left tilted.
                    shakeAnimation.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationCancel(animation: Animator) {
                        }
                        override fun onAnimationEnd(animation: Animator) {
                            binding!!.secondaryButton.rotation = 0f
                        }
                        override fun onAnimationRepeat(animation: Animator) {
                        }
                        override fun onAnimationStart(animation: Animator) {
                        }
                    })

                    // The primary button stays hidden for ordinal 0, matching bindPresenter, which
                    // binds only the secondary one.
                    primaryButton.hide()
                    subtitleText.text = getString(R.string.key_all_pin_incorrect)
                    titleText.text = getString(R.string.key_update_in_progress)
                    secondaryButton.text = getString(R.string.key_unlock_now)
                }
                1 -> {
                    secondaryButton.show()
                    primaryButton.show()
                    subtitleText.text = getString(R.string.key_enable_loan_permission_unlock_contract)
                    titleText.text = getString(R.string.key_permission_required)
                    secondaryButton.text = getString(R.string.key_do_this_later)
                    primaryButton.text = getString(R.string.key_enable_permission)
                }
                2 -> {
                    secondaryButton.show()
                    primaryButton.show()
                    subtitleText.text = getString(R.string.key_enable_loan_permission__revoke)
                    titleText.text = getString(R.string.key_permission_required_revoke)
                    secondaryButton.text = getString(R.string.key_do_this_later_wallet)
                    primaryButton.text = getString(R.string.key_enable_permission_wallet)
                }
                3 -> {
                    secondaryButton.show()
                    primaryButton.show()
                    subtitleText.text = getString(R.string.key_get_tokens_by_d4w_permission)
                    // The title is a format string filled with the key_online_wallet text; ordinal
                    // 4 does the same with its own title.
                    titleText.text = getString(R.string.key_permission_required__online_wallet_needlist, getString(R.string.key_online_wallet))
                    secondaryButton.text = getString(R.string.key_do_this_later_wallet)
                    primaryButton.text = getString(R.string.key_enable_permission_wallet)
                }
                4 -> {
                    secondaryButton.show()
                    primaryButton.show()
                    subtitleText.text = getString(R.string.key_send_tokens_by_d4w_permission)
                    titleText.text = getString(R.string.key_permission_required__online_wallet_send, getString(R.string.key_online_wallet))
                    secondaryButton.text = getString(R.string.key_do_this_later_wallet)
                    primaryButton.text = getString(R.string.key_enable_permission_wallet)
                }
                5 -> {
                    secondaryButton.show()
                    primaryButton.show()
                    subtitleText.text = getString(R.string.key_enable_swap_permission_unlock)
                    titleText.text = getString(R.string.key_permission_required_swap)
                    secondaryButton.text = getString(R.string.key_do_this_later_swap)
                    primaryButton.text = getString(R.string.key_enable_permission_swap)
                }
                6 -> {
                    // Ordinal 6 has no subtitle and puts the iconDone attribute icon on the
                    // primary button, tinted with colorBackgroundHighlightPrimary.
                    subtitleText.hide()
                    secondaryButton.show()
                    primaryButton.show()
                    setIconAttr(R.attr.iconDone, primaryButton)
                    primaryButton.setIconTintAttr(R.attr.colorBackgroundHighlightPrimary)
                    titleText.text = getString(R.string.key_success)
                    secondaryButton.text = getString(R.string.key_ok)
                    primaryButton.text = getString(R.string.key_share)
                }
                8 -> {
                    // Ordinal 8 hides the whole content layout and shows only the animation,
                    // restarting it from the beginning each time with no repeat limit.
                    contentLayout.hide()
                    val lottieView = animationView
                    lottieView.show()
                    lottieView.repeatMode = ValueAnimator.RESTART
                    lottieView.repeatCount = ValueAnimator.INFINITE
                    lottieView.playAnimation()

                }
                7 -> {
                    // Ordinal 7 is matched after 8, which is harmless because each branch tests
                    // one distinct ordinal.
                    iconView.hide()

                    subtitleText.hide()

                    secondaryButton.show()
                    primaryButton.show()

                    contentLayout.setBackgroundResource(R.drawable.ic_bottomsheetdialog_light)

                    // commonTextArgs are spread as format arguments, and a null additionalInfo
                    // passes none. For args ["X"], a format like "Add %s" yields "Add X".
                    titleText.text = String.format(getString(R.string.key_add_c), *(additionalInfo?.commonTextArgs ?: emptyList()).toTypedArray())
                    secondaryButton.text = getString(R.string.key_enter_key)
                    primaryButton.text = getString(R.string.key_empty_box)
                }
                else -> throw NoWhenBranchMatchedException()
             }
        }
    }
}
