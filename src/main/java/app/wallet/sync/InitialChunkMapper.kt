/*
 * Starts Dogecoin address discovery for a chain by loading the 80-address chunk at offset 0.
 * AddressChunkMapper then extends it chunk by chunk until 20 consecutive empty addresses are
 * found.
 */
package app.wallet.sync

import wallet.doge.ChainOptions
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable
import wallet.chain.Chain
import wallet.doge.AddressHistory
import wallet.doge.ChainOptions.AddressType

class InitialChunkMapper(
    val loader: SyncDogeWalletUseCase,
    val coinType: AddressType
) : Function<Chain, Observable<List<AddressHistory>>> {
    override fun apply(chain: Chain): Observable<List<AddressHistory>> {
        return Observable.wrap(SyncDogeWalletUseCase.loadAddressChunk(loader, chain, 0, coinType))
    }
}
