/*
 * Takes the buy gateway's flow for the wallet's address, or every entry when the address is null,
 * and calls o on it twice, first with an AggregatorAdapter and then with a MultiFunctionAdapter.
 */
package app.wallet.balance

import app.erc20.send.MultiFunctionAdapter
import app.exchange.AggregatorAdapter
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

class TxListLoader(
    private val useCase: WalletBalanceAggregator,
    private val request: Wallet,
) : Function<Any, Any> {
    override fun apply(transactions: Any): Any {
        val typeId = request.getAddress()
        val flow = if (typeId != null) useCase.buyGateway.forAddress(typeId) else useCase.buyGateway.all()
        return flow
            .o(AggregatorAdapter(useCase, 16))
            .o(MultiFunctionAdapter(transactions as List<*>, 17))
    }
}
