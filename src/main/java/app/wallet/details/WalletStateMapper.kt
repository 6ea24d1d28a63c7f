package app.wallet.details

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function3

/** Builds the details state from the wallet's latest copy, its sync flag and its address; [wallet] is the one opened. */
class WalletStateMapper(private val wallet: Wallet, private val viewModel: WalletDetailsViewModel) :
    Function3<Wallet, Boolean, String, WalletDetailsViewModel.State> {
    override fun apply(latest: Wallet, isSyncing: Boolean, address: String): WalletDetailsViewModel.State =
        WalletDetailsViewModel.State(if (latest.isSameWallet(wallet)) latest else wallet, isSyncing, address)
}
