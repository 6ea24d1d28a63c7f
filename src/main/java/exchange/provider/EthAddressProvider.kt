/*
 * Supplies the address as a Single that runs the suspending getActiveWalletId call on each
 * subscription and emits the active wallet id.
 */
package exchange.provider

import app.transaction3.WalletDao
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

internal class EthAddressProvider(
    private val evmGateway: WalletDao
) : AddressProvider, state.BalanceStateHolder {

    override fun getAddress(): Single<String> = rxSingle {
        evmGateway.getActiveWalletId()
    }
}
