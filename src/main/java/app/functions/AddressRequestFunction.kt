package app.functions

import app.ui.send2.WalletViewModel2
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import result.EvmResult
import ripple.RippleWallet
import ripple.isValidAddress

/**
 * A scanned code on the XRP deletion form (WalletViewModel2, kind 10): a bare address or a "ripple:" payment URI, read
 * for the form's wallet. Its address when it is a valid XRP address, else the failure.
 */
class AddressRequestFunction(private val target: Any, private val kind: Int) : Function<String, SingleSource<EvmResult<String>>> {

    class InvalidAddressException : IllegalArgumentException()

    override fun apply(data: String): SingleSource<EvmResult<String>> {
        val viewModel = target as WalletViewModel2
        return viewModel.walletStore.observeWallet(viewModel.walletId).firstOrError().map { wallet ->
            val parts = if (data.contains(":")) data.split(":") else null
            val address = when {
                parts == null -> data
                parts.size == 2 && parts.first() == "ripple" && wallet.value is RippleWallet ->
                    java.net.URI(parts.last()).path
                else -> null
            }
            if (address != null && address.isValidAddress()) EvmResult.EvmSuccess(address)
            else EvmResult.EvmFailure(InvalidAddressException())
        }
    }
}
