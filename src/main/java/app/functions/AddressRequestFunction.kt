package app.functions

import app.ui.send2.WalletViewModel2
import app.wallet.sync.WalletUriParser
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/**
 * A scanned code on the XRP deletion form (WalletViewModel2, kind 10), read for the form's wallet by the first commit's
 * WalletUriParser (as its WalletLookupMapper did): a bare address or a payment URI of the wallet's chain ("ripple:..."),
 * its address when valid for that chain, else the failure.
 */
class AddressRequestFunction(private val target: Any, private val kind: Int) : Function<String, SingleSource<EvmResult<String>>> {

    override fun apply(data: String): SingleSource<EvmResult<String>> {
        val viewModel = target as WalletViewModel2
        return viewModel.walletStore.observeWallet(viewModel.walletId).firstOrError().map { wallet ->
            WalletUriParser.parse(wallet.value!!, data)
        }
    }
}
