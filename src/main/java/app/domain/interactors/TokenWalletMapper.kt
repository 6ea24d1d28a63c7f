/*
 * Maps each wallet to a stream of ConfigState for AssetDetailsStore's flatMap. A TOKEN wallet
 * gives Loading, then for each repository update the AssetLoader result turned into SwapReady or
 * SwapIdle. Any other category gives a single SwapIdle and completes.
 */
package app.domain.interactors

import io.reactivex.rxjava3.functions.Function
import common.ConfigState
import app.asset4.AssetCategory
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Observable

class TokenWalletMapper<T, R>(
        val store: AssetDetailsStore
) : Function<Wallet, Observable<ConfigState<String>>> {
    override fun apply(wallet: Wallet): Observable<ConfigState<String>> {
        return when {
            wallet.category == AssetCategory.TOKEN -> {
                store.walletsRepository.observeWallet(wallet)
                        .map(AssetLoader(store, wallet))
                        .map(NonEmptyStringMapper)
                        .let {
                            // concat subscribes to the repository stream only after Loading is
                            // emitted, so Loading always comes first.
                            Observable.concat(
                                    Observable.just(ConfigState.Loading()),
                                    it
                            )
                        }
            }
            else -> Observable.just(ConfigState.SwapIdle)
        }
    }
}
