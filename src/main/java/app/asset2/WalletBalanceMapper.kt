package app.asset2

import app.wallet10.TransactionAction
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single

/**
 * Builds a single result per wallet from its balance and price streams.
 */
class WalletBalanceMapper(
    val deps: ScriptPubKeyProducer,
    val kind: TransactionAction,
    ):io.reactivex.rxjava3.functions.Function<Wallet, Single<Any>> {
    override fun apply(t: Wallet): Single<Any> {

      // zip waits for one value from each source; if either fails or never emits, the combiner
      // never runs.
      return Single.zip(sn.l_2(deps.assetsGateway.getBalance(t.id)),deps.priceStore.observe(t.id),TransactionResultCombiner(
          kind,deps,t))
    }
}
