package app.viewmodel2

import app.analytics.AnalyticsParams
import app.asset4.Evm
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * What the DEX approve screen (app.core.ApproveExchangeViewModel) reads its paying wallet from
 * ([exchangeRepository]), loads that wallet's balance with ([walletLoader]) and checks the token's allowance
 * with ([allowanceChecker]) once the approve went out (app.core.WalletDataMapper, DataLoadMapper).
 */
class SwapDependency(
    val exchangeRepository: ApproveWalletRepository,
    val walletLoader: ApproveWalletLoader,
    val allowanceChecker: AllowanceChecker,
)

/** The wallet that pays the approve. */
interface ApproveWalletRepository {
    /** The paying wallet; empty while none is selected. */
    val walletRelay: Observable<Optional<Wallet>>

    /** [wallet] as it is stored now (app.exchange.approve.ApproveFunction kind 13). */
    fun refreshWallet(wallet: Optional<Wallet>): Single<Optional<Wallet>>
}

/** Loads a wallet's balance again after a transaction of it (app.core.WalletBalanceMapper). */
interface ApproveWalletLoader {
    fun load(wallet: Optional<*>): Completable
}

/** Checks the approved token's allowance on [chain]; gives the asset as analytics name it (app.core.DataLoadMapper). */
interface AllowanceChecker {
    fun check(chain: Evm?): Single<AnalyticsParams>
}
