/*
 * Shows a Tron wallet's bandwidth and energy resources in a RecyclerView. onPreCreate builds a
 * component from the "args_wallet" argument and passes this fragment to its onEvent; pm is
 * lateinit and must be set before providePresentationModel reads it. bindPresenter then routes
 * listState into the adapter and back-button clicks into backAction. The adapter lives as long as
 * the fragment, while each view attaches it in onViewCreated and detaches it in onDestroyView.
 */
package ui.tron.resources

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BasePresenter
import app.base.KeyboardAwareFragment
import me.dmdev.rxpm.bindTo
import app.pm.observe
import com.jakewharton.rxbinding4.view.clicks
import app.ui.click.TronResourceAdapter
import app.di2.MapperMembersInjector
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenTronResourcesBinding

class TronResourcesFragment : KeyboardAwareFragment<BasePresenter, ScreenTronResourcesBinding>(R.layout.screen_tron_resources) {

    /**
     * Reading pm before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var pm: TronResourcesViewModel

    /**
     * ResourcesInfoClick(this) handles taps on the info row.
     */
    val resourceAdapter = TronResourceAdapter(ResourcesInfoClick(this))

    override fun bindPresenter(vm: BasePresenter) {
        // Any presenter that is not a TronResourcesViewModel throws here.
        vm as TronResourcesViewModel
        // List updates go to the adapter through ReferenceHandler mode 0.
        vm.listState bindTo ReferenceHandler(resourceAdapter)::invoke
        (binding!! as ScreenTronResourcesBinding).header.backButton.clicks().bindTo(vm.backAction)
        (binding!! as ScreenTronResourcesBinding).header.title.setText(R.string.tron_resource_title)
    }

    override fun createBindingFactory(): (View) -> ScreenTronResourcesBinding = ScreenTronResourcesBinding::bind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!! as ScreenTronResourcesBinding).list.layoutManager = LinearLayoutManager(requireContext())
        (binding!! as ScreenTronResourcesBinding).list.itemAnimator = null
        (binding!! as ScreenTronResourcesBinding).list.adapter = resourceAdapter
    }

    override fun onDestroyView() {
        (binding as? ScreenTronResourcesBinding)?.list?.adapter = null
        super.onDestroyView()
    }


    override fun onPreCreate() {
        App.componentManager.getOrCreate(this) { MapperMembersInjector(App.appComponent, requireArguments().getParcelable("args_wallet")!!) }.onEvent(this)
    }

    override fun providePresentationModel(): BasePresenter = pm
}
