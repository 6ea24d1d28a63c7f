/*
 * Shows the wallet list in a vertical RecyclerView and wires it to an injected presentation model.
 * onPreCreate gets the model from the app's component store. bindPresenter connects back-button
 * clicks and pushes each walletsState emission into the adapter through ListUiAction. onDestroy
 * gives the component back to the store. Views are bound by a hand-written factory that throws
 * with the missing view's resource name.
 */
package wallet.addresses

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.KeyboardAwareFragment
import io.noone.androidwallet.databinding.RecyclerSheetBinding
import io.noone.androidwallet.databinding.ToolbarBackTitleBinding as IncludedBinding
import com.jakewharton.rxbinding4.view.clicks
import me.dmdev.rxpm.bindTo as bind
import wallet.addresses.WalletListViewModel as FeeResult
import wallet.addresses.WalletListAdapter as BitcoinCashDataGateway
import io.noone.androidwallet.App
import addresses.componentStore
import io.noone.androidwallet.R
import javax.inject.Inject

class AddressesWalletsFragment :
    KeyboardAwareFragment<FeeResult,RecyclerSheetBinding>(R.layout.recycler_sheet), AssetsGateway {

    /**
     * Built with the fragment itself, so the same adapter instance is fed by ListUiAction and
     * attached to the list in onViewCreated.
     */
    private val addressesAdapter = BitcoinCashDataGateway(this)

    override fun createBindingFactory(): (View) -> RecyclerSheetBinding = BindingFactory

    @Inject
    lateinit var addressesWalletsListPm: FeeResult

    override fun bindPresenter(presenter: FeeResult) = binding.run {
        header.backButton.clicks().bind(presenter.backAction)
        // Each emitted list replaces the adapter's contents through submitList.
        presenter.walletsState.bind(ListUiAction(addressesAdapter))

        Unit
    }

    override fun providePresentationModel() = addressesWalletsListPm

    override fun onPreCreate() {
        // Injection only happens when a component could be resolved for this fragment
        App.componentStore.getOrCreate(
            this,
            ::AddressesWalletsComponent
        ).inject(this)
    }

    override fun onDestroy() {
        // Pairs with getOrCreate(this, ...) in onPreCreate and hands the same fragment back to the
        // store.
        App.componentStore.release(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.title.setText(R.string.addresses)
        binding.list.run {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            adapter = addressesAdapter
        }
    }

    private object BindingFactory: Function1<View, RecyclerSheetBinding> {
        override fun invoke(view: View): RecyclerSheetBinding {
            val rvList = view.findViewById<RecyclerView>(R.id.list)
            if (rvList != null) {
                view.findViewById<View>(R.id.header)?.let {
                    return RecyclerSheetBinding(view as ConstraintLayout, IncludedBinding.bind(it), rvList)
                }
            }

            // Reports the list ID when the RecyclerView is absent and the header ID otherwise,
            // because reaching this line with a list found means the header lookup failed.
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                if (rvList == null) {
                    R.id.list
                }else {
                    R.id.header
                }
            )}")
        }
    }

}
