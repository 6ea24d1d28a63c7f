/*
 * For a wallet, zips its asset's first emission with its price params and passes both to
 * TransactionResultCombiner; firstOrError fails the Single if no asset arrives.
 */
package app.asset2

import app.wallet10.TransactionAction
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single

class WalletBalanceMapper(
    val deps: ScriptPubKeyProducer,
    val kind: TransactionAction,
    ):io.reactivex.rxjava3.functions.Function<Wallet, Single<Any>> {
    override fun apply(t: Wallet): Single<Any> {

      return Single.zip(deps.assetsGateway.observeAsset(t.assetId).firstOrError(),deps.priceStore.getAssetParamsById(t.assetId),TransactionResultCombiner(
          kind,deps,t))
    }
}
