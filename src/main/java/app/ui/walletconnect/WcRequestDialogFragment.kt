/*
 * A dialog that shows a WalletConnect request as a list, bound to a WcRequestPm presentation
 * model. Before creation it looks itself up in a shared InstanceRegistry and passes itself to the
 * returned result callback, and it releases that entry in onDestroy. wcRequestPm is lateinit and
 * must be assigned before providePresentationModel runs, or reading it throws. bindPresenter
 * connects the model's view state, screen actions and close command to the dialog, and the button
 * clicks back to the model.
 */
package app.ui.walletconnect

import me.dmdev.rxpm.bindTo
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ViewBindingFragment
import decoration.WalletConnectAdapter
import app.core.ApproveDependencies
import app.core.ApproveFactories
import app.portfolio.ui.ViewSupplier
import me.dmdev.rxpm.passTo
import decoration.ItemSpacingDecoration
import app.navigation.ScreenActionHandler
import me.dmdev.rxpm.PresentationModel as ActionUtils
import app.callbacks2.ResultCallback
import app.providers.ResultCallbackProvider
import tx.Closeables
import app.collectors.ViewStateCollector
import app.registry.InstanceRegistry
import app.meta.Lazies.createLazy
import io.noone.singleactivity.databinding.DialogProcessingBinding

class WcRequestDialogFragment : ViewBindingFragment<ActionUtils, DialogProcessingBinding>(2131558469) {

    companion object {
        /**
         * Shared by all instances; onPreCreate looks up an entry for each fragment and onDestroy
         * releases it.
         */
        @JvmField val instances = InstanceRegistry<ResultCallback>()
    }

    /**
     * Built lazily when first used, which is in onViewCreated, so it exists only once a view has
     * been created.
     */
    private val adapter by createLazy {
        WalletConnectAdapter(SupportClickAction(this), ViewSupplier(this, 1), ApproveDependencies(this, 5), ApproveFactories(this, 3))
    }
    lateinit var wcRequestPm: WcRequestPm

    override fun bindPresenter(presenter: ActionUtils) {
        val pm = presenter as WcRequestPm
        pm.viewStateFlow bindTo ViewStateCollector(this, 5)
        pm.resumedSubject bindTo ScreenActionHandler(this, 5)
        // A close command from the model dismisses the dialog, which then runs onDismiss.
        pm.closeCommand bindTo { dismiss() }
        val viewBinding = binding as DialogProcessingBinding
        Closeables.clicks(viewBinding.button) bindTo pm.hashState
    }

    override fun createBindingFactory(): (View) -> DialogProcessingBinding {
        return DialogProcessingBinding::bind
    }

    override fun onPreCreate() {
        // If getOrCreate returns null, onResult is skipped.
        instances.getOrCreate(this, ResultCallbackProvider(this, 2))?.onResult(this)
    }

    override fun providePresentationModel(): ActionUtils {
        return wcRequestPm
    }

    override fun getTheme(): Int {
        return 2132017503
    }

    override fun onDestroy() {
        super.onDestroy()
        instances.release(this)
    }

    /**
     * The presenter gets a dismiss action first, before the dialog's own dismissal logic runs; not when the screen is
     * being recreated (its state saved), whose restored dialog keeps the request.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        if (!isStateSaved) Unit passTo (presentationModel as WcRequestPm).actionState
        super.onDismiss(dialogInterface)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding as DialogProcessingBinding
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        (binding as DialogProcessingBinding).recyclerView.itemAnimator = (null)
        (binding as DialogProcessingBinding).recyclerView.adapter = adapter
        (binding as DialogProcessingBinding).recyclerView.addItemDecoration(ItemSpacingDecoration(requireContext()))
    }

    private fun onItemClicked() {
        Unit passTo (presentationModel as WcRequestPm).requestState
    }
}
