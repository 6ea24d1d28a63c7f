package app.chooser

import app.erc20.send.DecodeRawErc20TokenTransactionUseCase
import app.erc20.send.DecodeRawEthTransactionUseCase
import app.wallet.sync.DecodeRawTransactionUseCase
import bitcoin.decode.DecodeDependencies
import dagger.internal.Factory
import javax.inject.Provider

/** Kind 1: the sent transaction's raw form decoders gathered (ERC-20, ETH, and BTC from SwapDaoFactory kind 2). */
class ChooserFactory(
    private val erc20: Provider<DecodeRawErc20TokenTransactionUseCase>,
    private val eth: Provider<DecodeRawEthTransactionUseCase>,
    private val btc: Provider<*>,
    val kind: Int,
) : Factory<DecodeRawTransactionUseCase> {
    override fun get(): DecodeRawTransactionUseCase =
        DecodeRawTransactionUseCase(erc20.get(), eth.get(), btc.get() as DecodeDependencies)
}
