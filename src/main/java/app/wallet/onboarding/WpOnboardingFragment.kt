/*
 * Hosts the onboarding screen backed by WpOnboardingViewModel. Before creation it reads its Args
 * from the bundle, fetches an EventListener for itself from a shared registry and notifies it;
 * onDestroy releases that entry. The view binder checks required views in a fixed order and fails
 * naming the first absent one. bindPresenter routes the main and back buttons into the view
 * model's click streams.
 */
package app.wallet.onboarding

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.args.BundleArgsReader
import app.base.KeyboardAwareFragment
import me.dmdev.rxpm.bindTo
import com.google.android.material.button.MaterialButton
import com.loopeer.shadow.ShadowView
import app.ui.binding.ButtonContentBinding
import binaryfield.ModuleMarker
import kotlinx.parcelize.Parcelize
import layouts.IncludedBinding
import app.media.ViewUtils
import app.wallet.onboarding.WpOnboardingFragment.WpOnboardingFragmentFactory.Args
import app.events5.EventListener
import registry.InstanceRegistry
import tx.Closeables
import app.init.handlers.SwitchSupplier
import app.wallet7.WalletPairingHelper

class WpOnboardingFragment : KeyboardAwareFragment<WpOnboardingViewModel, ButtonContentBinding>(2131558879) {
    /**
     * One registry is shared by every instance; onPreCreate and onDestroy bracket each fragment's
     * entry.
     */
    companion object {
        val presenterRegistry = InstanceRegistry<EventListener>()
    }
    /**
     * providePresentationModel returns this, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wpOnboardingPm: WpOnboardingViewModel

    override fun createBindingFactory(): (View) -> ButtonContentBinding =
        OnboardingViewBinder

    /**
     * Main-button clicks feed uiState, and the included layout's back button feeds backAction.
     */
    override fun bindPresenter(pm: WpOnboardingViewModel) {
        val presenter = pm as WpOnboardingViewModel
        presenter.apply {
            val confirmClicks = Closeables.clicks((binding as ButtonContentBinding).button)
            val action = presenter.uiState
            confirmClicks bindTo action

            val backClicks = Closeables.clicks((binding as ButtonContentBinding).contentHolder.backButton)
            backClicks bindTo presenter.backAction
        }
    }

    override fun onPreCreate() {
        // From API 33 the args go through BundleArgsReader; older releases use the deprecated
        // getParcelable with the "ARGS" key that newInstance writes. Both paths are typed
        // nullable.
        val args = if (Build.VERSION.SDK_INT >= 33) {
            BundleArgsReader.getArgs(requireArguments()) as Args?
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Args>("ARGS")
        }
        val factory = SwitchSupplier(args, 6)
        // The lambda builds the listener through SwitchSupplier; a null listener skips the onEvent
        // call.
        val listener = presenterRegistry.getOrCreate(this) { factory() as EventListener }
        listener?.onEvent(this)
    }

    override fun providePresentationModel(): WpOnboardingViewModel {
        return wpOnboardingPm
    }

    override fun onDestroy() {
        presenterRegistry.release(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        ViewUtils.applyInsetsPadding((binding as ButtonContentBinding).root, 0, 7)
    }

    // Binds the layout, reporting the first required view that is missing.
    object OnboardingViewBinder : (View) -> ButtonContentBinding {
        override fun invoke(root: View): ButtonContentBinding {
            // id always holds the ID of the lookup in progress, so the exception names the first
            // missing view. For example, if the button is present but the icon is absent, the
            // chain stops with id at 2131362330 and the message names that resource.
            var id = 2131362105
            val button = WalletPairingHelper.findViewByIdRecursive(2131362105, root) as MaterialButton?
            if (button != null) {
                id = 2131362330
                val icon = WalletPairingHelper.findViewByIdRecursive(2131362330, root) as ImageView?
                if (icon != null) {
                    id = 2131362421
                    val image = WalletPairingHelper.findViewByIdRecursive(2131362421, root) as ImageView?
                    if (image != null) {
                        id = 2131362733
                        val shadowView = WalletPairingHelper.findViewByIdRecursive(2131362733, root) as ShadowView?
                        if (shadowView != null) {
                            id = 2131363153
                            val textView = WalletPairingHelper.findViewByIdRecursive(2131363153, root) as TextView?
                            if (textView != null) {
                                id = 2131363162
                                val subtitle = WalletPairingHelper.findViewByIdRecursive(2131363162, root) as TextView?
                                if (subtitle != null) {
                                    id = 2131363259
                                    val includedView = WalletPairingHelper.findViewByIdRecursive(2131363259, root)
                                    if (includedView != null) {
                                        val contentHolder = IncludedBinding.bind(includedView)
                                        // The icon, image, shadow view and both text views are
                                        // only checked for presence; only the button and the bound
                                        // include reach ButtonContentBinding.
                                        return ButtonContentBinding(root as ConstraintLayout, button, contentHolder)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the ID into its package:type/entry name for the message.
            val resourceName = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }


    object WpOnboardingFragmentFactory {
        /**
         * Stores args under "ARGS", the key onPreCreate reads below API 33.
         */
        fun newInstance(args: Args): WpOnboardingFragment {
            val fragment = WpOnboardingFragment()
            val argsPair = Pair("ARGS", args)
            ModuleMarker.setFragmentArgs(fragment, argsPair)
            return fragment
        }

        /**
         * confirm decides which screen the view model opens after onboarding completes.
         */
        @Parcelize
        data class Args(
            val confirm: Boolean
        ) : Parcelable {}
    }
}
