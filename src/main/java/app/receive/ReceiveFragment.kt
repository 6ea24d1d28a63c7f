/*
 * Runs the receive screen: it builds the list adapter and footer, starts observing the view
 * model's state, and reacts when the user picks an asset or an existing wallet. Picking a wallet
 * only sets the selected wallet. Picking an asset first fetches its wallet on the IO dispatcher
 * and requests a sync, then keeps the selection updated from that wallet's balance stream. Both
 * paths log the same analytics event, and messages go to handleReceiveMessage.
 */
package app.receive

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.asset4.Asset
import app.receive.ReceiveBackClickListener as UiClickListener
import app.navigation.MessageHandler
import ui.fragment.Message
import app.wallet.state.Requests
import app.ui.factory.BaseViewModelFragment
import app.shimmer.CollectionUtils
import app.wallet10.Wallet
import io.noone.androidwallet.databinding.ScreenReceiveBinding
import io.noone.androidwallet.ui.receive.ReceiveAdapter
import io.noone.androidwallet.ui.receive.ReceiveViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await
import timber.log.Timber

class ReceiveFragment : BaseViewModelFragment<ReceiveViewModel, ScreenReceiveBinding>(
    viewModelClass = ReceiveViewModel::class
), MessageHandler {

    override fun createBindingFactory(): (View) -> ScreenReceiveBinding =
        ScreenReceiveBinding::bind

    override fun layoutResId() = 2131558609

    /** The screen's model (app.home.ActionClickListener's actions reach it through the action card). */
    val receiveViewModel: ReceiveViewModel get() = requireViewModel()
    fun onAssetSelected(asset: Asset) {
        val model = requireViewModel()

        // This runs in the view model's scope, so the fetch and the balance collection outlive
        // this fragment's view and end only when the model is cleared; the analytics call below
        // runs at once, without waiting for it.
        model.viewModelScope.launch(Dispatchers.IO) {
            try {
                val controller = model.walletController
                val wallet = controller.fetchBalance(asset).await()

                val syncManager = model.syncManager
                // Wraps the single wallet in a collection, so the sync request covers only this
                // wallet.
                CollectionUtils.wrapSingleton(wallet)
                    .let {
                        val req = Requests()
                        req.addWallets(it, false)
                        syncManager.requestSync(Requests.WalletRequest(req))
                    }

                model.selectedWallet.value = wallet
                // Restart observation for the newly created wallet
                synchronized(model) {
                model.job?.cancel()
                model.job = model.viewModelScope.launch(Dispatchers.IO) {
                    controller.walletBalanceFlow(wallet)
                        .asFlow()
                        .flowOn(Dispatchers.IO)
                        .collectLatest {
                            // Balance updates with a null value are ignored, so the last wallet
                            // stays selected.
                            val v = it.value
                            if (v != null) {
                                model.selectedWallet.value = v
                            }
                        }
                }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        model.logAnalytics(model.receiveAnalytics::logOnChooseCrypto)
    }

    fun onWalletSelected(wallet: Wallet) {
        val model = requireViewModel()
        model.selectedWallet.value = wallet
        model.logAnalytics(model.receiveAnalytics::logOnChooseCrypto)
    }


    /** A text to share or a confirmation to show (see handleReceiveMessage); others go on to the activity. */
    override fun handleMessage(message: Message): Boolean = handleReceiveMessage(message)

    override fun onViewCreated(v: View, savedState: Bundle?) {

        super.onViewCreated(v, savedState)
        // The binding is expected to exist once the view is created; the !! throws otherwise.
        val binding = binding!!
        
        val listener = ReceiveAdapter(this, binding.root.context)
        binding.footer.title.setText(2131952784)
        binding.footer.backButton.setOnClickListener(
            UiClickListener(this, 7),
        )
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = listener
        // State observation runs in the fragment's lifecycle scope and feeds this adapter.
        lifecycleScope.launch { observeViewModelState(listener) }
    }
}
