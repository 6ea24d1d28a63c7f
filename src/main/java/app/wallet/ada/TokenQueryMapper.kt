/*
 * For each token, sums that token's quantity across the given UTXOs and passes the asset and total
 * to the gateway's fetchByNameAndAmount. The resulting Completables are merged so they run
 * together.
 */
package app.wallet.ada

import app.ada.CardanoToken
import app.ada.Utxo
import app.bundle.sumAmountsBy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class TokenQueryMapper(
    val wallets: HashSet<Utxo>,
    private val repository: AdaWalletSync
) : Function<Any, CompletableSource> {
    override fun apply(param: Any): CompletableSource{
        return (param as List<CardanoToken>).map { token ->

            token.asset.toString().let { asset ->
                val assetQuantity = wallets.sumAmountsBy {
                    it.amount.sumOfAssetQuantityMatching(asset)
                }

                repository.cardanoGateway.fetchByNameAndAmount(asset, assetQuantity)
            }

        }.run { if (isEmpty()) Completable.complete() else Completable.merge(this) }
    }

}
