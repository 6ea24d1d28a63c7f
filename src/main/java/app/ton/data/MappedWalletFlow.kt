/*
 * Turns a flow of stored token-balance lists into a flow of optional wallets. Collecting it
 * collects the source through a wrapping collector, which maps each list with the gateway's wallet
 * mapper and passes the result downstream.
 */
package app.ton.data

import app.common.Optional
import app.ton2.TonWallet
import app.wallet.model4.TokenBalance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedWalletFlow(
    private val source: Flow<List<TokenBalance>>,
    private val gateway: TonDataGateway
) : Flow<Optional<TonWallet>> {
    override suspend fun collect(collector: FlowCollector<Optional<TonWallet>>) {
        // Each call to collect starts its own collection of the source, with its own wrapping
        // collector.
        source.collect(MappingCollector(collector, gateway))
    }
    private class MappingCollector(
        private val collector: FlowCollector<Optional<TonWallet>>,
        private val gateway: TonDataGateway
    ) : FlowCollector<List<TokenBalance>> {
        // Only the first stored balance is mapped; an empty list yields an empty value.
        override suspend fun emit(value: List<TokenBalance>) {
            val wallet = value.firstOrNull()?.let { gateway.walletMapper.toDomain(it) }
            collector.emit(Optional(wallet))
        }
    }
}
