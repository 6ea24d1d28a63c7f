package app.wallet.sync

import wallet.doge.ChainOptions
import io.reactivex.rxjava3.functions.Function
import rx.observable.ObservableWrapper
import hdwallet.Chain
import wallet.doge.AddressHistory
import wallet.doge.ChainOptions.AddressType

/**
 * Starts address discovery for a chain at index 0.
 */
class ChainAddressMapper(
    val loader: SyncDogeWalletUseCase,
    val coinType: AddressType
) : Function<Chain, ObservableWrapper<List<AddressHistory>>> {
    override fun apply(chain: Chain): ObservableWrapper<List<AddressHistory>> {
        // Produces the same result as InitialChunkMapper.apply.
        return ObservableWrapper(SyncDogeWalletUseCase.loadAddressChunk(loader, chain, 0, coinType))
    }
}
