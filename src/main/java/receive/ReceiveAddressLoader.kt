package receive

import app.wallet10.Wallet
import io.noone.androidwallet.ui.receive.ReceiveViewModel
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.runBlocking
import state.Trigger

/** A reload ([trigger]) of the receive screen: the wallet's receive address is loaded into [viewModel]'s state. */
class ReceiveAddressLoader(private val viewModel: ReceiveViewModel, private val trigger: Trigger) : Function<Wallet, Unit> {
    override fun apply(wallet: Wallet) = runBlocking { ReceiveViewModel.loadAddress(viewModel, wallet) }
}
