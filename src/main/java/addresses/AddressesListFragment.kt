/*
 * Hosts the address list screen. It injects its presenter from a component cached per fragment,
 * binds view clicks and text to presenter actions, and renders the presenter's list state through
 * a RecyclerView adapter.
 */
package addresses

import address2.AddressAdapter as AddressesAdapter
import addresslist.AddressListResult
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import base.PmFragment as BaseFragment
import bindings.TextViewTextConsumer
import com.jakewharton.rxbinding4.view.clicks
import app.di8.AddressesListComponent
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenAddressesListBinding
import javax.inject.Inject
import me.dmdev.rxpm.bindTo
import me.dmdev.rxpm.passTo
import me.dmdev.rxpm.widget.bindTo
import app.media.copyToClipboard
import app.media.hideKeyboard as dismissKeyboard

class AddressesListFragment :
    BaseFragment<ScreenAddressesListBinding, AddressesListPresenter>(R.layout.screen_addresses_list) {

    @Inject
    lateinit var addressesListPm: AddressesListPresenter

    /**
     * The adapter is built on first use and calls copyAddress with the tapped address.
     */
    private val addressesAdapter by lazy {
        AddressesAdapter(::copyAddress)
    }

    override fun onBindPresentationModel(pm: AddressesListPresenter) {
        pm.titleState bindTo TextViewTextConsumer(binding.header.title)
        binding
            .list
            .layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding
            .list
            .adapter = addressesAdapter
        binding.header.backButton.clicks() bindTo pm.backAction
        binding.radioButton.clicks() bindTo pm.allChainsAction
        binding.radioButton2.clicks() bindTo pm.singleChainAction
        binding.button.clicks() bindTo pm.addressesLoader
        pm.searchTextState bindTo binding.input
        // Any non-Items result, including Empty, submits an empty list and clears the screen.
        pm.addressesState bindTo { addressesAdapter.submitList((it as? AddressListResult.Items)?.items.orEmpty()) }
        // Fired after all bindings exist so that singleChainAction pushes the first chain into the
        // presenter; until a chain is chosen the presenter's combineLatest emits nothing and no
        // list appears.
        binding.radioButton2.performClick()
    }

    override fun viewBindingFactory(): (View) -> ScreenAddressesListBinding {
        return ViewBindingFactory
    }

    /**
     * A missing "walletId" argument throws. The component is cached in componentStore under this
     * fragment, so it outlives view recreation, and it is released in onDestroy.
     */
    override fun onPreCreate() {
        val walletId = requireArguments().getString("walletId")
            ?: throw IllegalArgumentException("walletId is required")
        App.componentStore
            .getOrCreate(this) { AddressesListComponent.create(walletId) }
            ?.inject(this)
    }

    override fun providePresentationModel(): AddressesListPresenter {
        return addressesListPm
    }

    /**
     * Copies to the clipboard first, then notifies the presenter, which posts a message.
     */
    fun copyAddress(address: String) {
        val context = requireContext()
        copyToClipboard(context, address)
        address passTo addressesListPm.copyAddressAction
    }

    override fun onDestroyView() {
        // The adapter belongs to the fragment through the lazy property, so it is detached here
        // before the view goes away.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        App.componentStore.release(this)
        this.activity?.currentFocus?.dismissKeyboard()
        super.onDestroy()
    }

    /**
     * The companion itself is the binding factory that viewBindingFactory returns.
     */
    private companion object ViewBindingFactory : (View) -> ScreenAddressesListBinding
    {
        override fun invoke(view: View): ScreenAddressesListBinding {
            return ScreenAddressesListBinding.bind(view)
        }
    }
}
