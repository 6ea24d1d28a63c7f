/*
 * Resolves the wallet for the chosen receive asset. A loaded wallet with the same asset identifier
 * is reused; otherwise one is fetched from the presenter's wallet repository.
 */
package app.exchange.details

import app.exchange.jalveno.AssetFullEntity
import app.wallet10.Wallet
import common.ConfigState
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.exchange.jalveno.BaseTransferCriteria

class WalletMatcher<T : BaseTransferCriteria, R>(
    private val walletsState: Optional<AssetFullEntity>,
    private val presenter: ExchangeDetailsPresenter<T>
) : Function<List<Wallet>, Single<ConfigState<*>>> {

    override fun apply(walletList: List<Wallet>): Single<ConfigState<*>> {
        // With no selected asset, the result is SwapIdle and neither the list nor the repository
        // is touched.
        if (!walletsState.isPresent) {
            return Single.just(ConfigState.SwapIdle)
        }
        val getCriteria = walletsState.value!!
        // If several wallets share the identifier, the first one wins.
        val wallet = walletList.firstOrNull { it.assetIdentifier() == getCriteria.asset.identifier }
        return if (wallet != null) {
            Single.just(ConfigState.SwapReady(wallet))
        } else if (walletsState.isPresent) {
            // MappingFunction(0) takes the first wallet of the fetched list; an empty list or a
            // failed fetch becomes EmptyResult.
            presenter.walletRepository.getWallet(getCriteria.asset)
                .map(SuccessWrapper(MappingFunction(0)))
                .onErrorReturn(ErrorResultMapper())
        } else {
            Single.just(ConfigState.SwapIdle)
        }
    }

}
