package app.text

import app.fee4.FeeLevelHolder
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single

/** A wallet's fee levels as its chain's fee entities (FeeEstimator.estimateFees); FeeEstimator.selectFee picks one of [fees]. */
class WalletFee(val wallet: Wallet, val fees: List<FeeLevelHolder>)

/** The network's fee levels for [wallet] (estimateFee), each as the fee entity of the wallet's chain (WalletFeeMapper). */
fun fees.FeeEstimator.estimate(wallet: Wallet): Single<WalletFee> =
    estimateFee(wallet).map { WalletFee(wallet, WalletFeeMapper(wallet).apply(it).filterIsInstance<FeeLevelHolder>()) }
