/*
 * Turns a flow of wallet lists into a flow of the first wallet matching an optional address type,
 * emitting one Optional per upstream list.
 */
package app.litecoin.data

import address.AddressType
import app.bitcoin.LtcWallet
import app.common.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WalletAssetFlow(
    private val upstream: Flow<List<LtcWallet>>,
    private val filter: AddressType?
) : Flow<Optional<LtcWallet>> {

    override suspend fun collect(collector: FlowCollector<Optional<LtcWallet>>) {
        upstream.collect(WalletAssetCollector(collector, filter))
    }

    private class WalletAssetCollector(
        private val collector: FlowCollector<Optional<LtcWallet>>,
        private val filter: AddressType?
    ) : FlowCollector<List<LtcWallet>> {

        override suspend fun emit(value: List<LtcWallet>) {
            val list = value
            // A null filter matches any wallet; with no match or an empty list, an empty Optional
            // is still emitted.
            val first = list.firstOrNull { wallet ->
                filter == null || filter == wallet.addressType
            }
            collector.emit(Optional(first))
        }
    }
}
