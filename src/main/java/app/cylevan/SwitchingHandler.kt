package app.cylevan

import app.wallet.balance.WalletBalanceAggregator
import app.wallet.balance.WalletSyncUseCaseImpl
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function
import transactions.BaseTransaction2

/**
 * Steps of several flows, by kind; [target] is the step's owner. Kind 22 (WalletBalanceAggregator's Litecoin
 * history): the stored Litecoin transactions as list rows, through the aggregator's mapper, as kind 12 does for
 * Cardano. Kind 23 (WalletSyncUseCaseImpl.syncAsset through ExistenceCheckMapper, the asset without a wallet yet):
 * the asset's wallet, found among the ones loaded for it, is synced, as CompositeStepHandler mode 11 does for an
 * existing one. Kind 11 (app.wallet.balance.TransactionLoadMapper's Bitcoin branch): the completed transaction as the
 * details screen's view model, through [target]'s (BitcoinWalletDependencies) mapper. Kind 15 (app.gateway.PairTransformer
 * kind 1, after the calculator's submit report): the pair the report was made for goes on, as its error fallback gives it.
 * Kind 18 (PairTransformer's fee kind): the fee estimate with the earlier fee details ([target]) alongside.
 */
class SwitchingHandler(private val target: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        11 -> (target as app.wallet.balance.BitcoinWalletDependencies).transactionViewModelMapper.mapBtcTx(value as wallet.bitcoin2.TransactionDetails)
        22 -> (value as List<*>).map { (target as WalletBalanceAggregator).mapper.map(it as BaseTransaction2) }
        23 -> (target as WalletSyncUseCaseImpl).walletsRepository.syncWallet(value as Wallet)
        15 -> io.reactivex.rxjava3.core.Single.just(target)
        18 -> (target as app.fee4.FeeDetails) to value
        else -> throw IllegalStateException("SwitchingHandler has no step of kind $kind")
    }
}
