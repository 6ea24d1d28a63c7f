/*
 * Runs the dialog that asks the user to enable a wallet for a chain session request. On pre-create
 * it takes a component from a shared registry keyed by this dialog and injects oblaToPm, and it
 * releases that entry on destroy. Binding routes model commands, details and loading state to view
 * consumers. The close and enable buttons, plus any dismissal, feed model actions.
 */
package app.oblato

import android.content.DialogInterface
import android.view.View
import app.base.ViewBindingFragment
import app.commands.EventCommandConsumer
import app.injection.OblaToComponent
import app.base.BasePresenter
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import app.registry.InstanceRegistry
import com.jakewharton.rxbinding4.view.clicks
import app.states.DetailsStateConsumer
import app.states.LoadingStateConsumer
import app.walletdi.OblaToComponentFactory
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.DialogWalletConnectEnableBinding
import javax.inject.Inject

class OblaToDialog : ViewBindingFragment<OblaToViewModel, DialogWalletConnectEnableBinding>(R.layout.dialog_wallet_connect_enable) {
    @Inject
    lateinit var oblaToPm: OblaToViewModel

    companion object {
        /**
         * Lives in the companion, so every instance of this dialog shares it; each dialog
         * registers in onPreCreate and releases in onDestroy.
         */
        val oblaToHolder = InstanceRegistry<OblaToComponent>()
    }

    override fun bindViewModel(viewModel: BasePresenter) {
        viewModel as OblaToViewModel
        viewModel.eventsChannel bindTo EventCommandConsumer(this, 1)
        viewModel.walletDetailsState bindTo DetailsStateConsumer(this, 5)
        viewModel.loadingState bindTo LoadingStateConsumer(this, 5)
        // Close taps feed the action built with CloseTransformer; enable taps feed nameState,
        // which the model reads as its enable-click stream.
        binding!!.closeButton.clicks() bindTo viewModel.additionalIconsState
        binding!!.button.clicks() bindTo viewModel.nameState
    }

    override fun createBindingFactory(): (View) -> DialogWalletConnectEnableBinding {
        return DialogWalletConnectEnableBinding::bind
    }

    override fun onPreCreate() {
        // If getOrCreate returns null, run is skipped, oblaToPm stays unset, and getViewModel
        // throws when it reads it.
        oblaToHolder.getOrCreate(this, OblaToComponentFactory(this, 3))?.run {
            this.inject(this@OblaToDialog)
        }
    }

    override fun getViewModel(): BasePresenter {
        return oblaToPm
    }

    override fun getTheme(): Int {
        return R.style.BaseDialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing here pairs with getOrCreate in onPreCreate, so the registry does not keep this
        // dialog's component after the dialog is gone.
        oblaToHolder.release(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Any dismissal pushes Unit into the action built with DismissTransformer before the base
        // dismissal runs.
        Unit.passTo((presenter() as OblaToViewModel).iconsState)
        super.onDismiss(dialog)
    }
}
