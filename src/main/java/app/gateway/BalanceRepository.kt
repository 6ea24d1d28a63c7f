/*
 * Implements AccountRepository over the credential DAO and the fiat currency gateway. Balances
 * come from the stored credentials mapped down to a summary, and saved balance changes go straight
 * to the DAO. The balance-change query chains a credentials snapshot into an API step and pairs
 * the result with the current fiat currency. Every result is scheduled through the app's
 * subscribeOnIo helpers.
 */
package app.gateway

import app.alerts2.FiatPercentage
import app.alerts2.Period
import app.bundle.subscribeOnIoCompletable
import app.bundle.subscribeOnIoFlowable
import app.bundle.subscribeOnIoSingle
import app.bundle.zipPairSafe
import coins.api.CoinsApi
import app.currency.FiatCurrencyGateway
import app.coinrate.CoinUsdRateDaoContract
import app.mapper.ThrowableSuppressor
import app.api3.AccountRepository
import app.tasks.SignInIntentHandler
import app.wallet.litecoin.LtcTransactionFunction
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class BalanceRepository(
    val credentialDao: CoinUsdRateDaoContract, val balanceChangeApi: CoinsApi,
    val mapper: ThrowableSuppressor, val fiatCurrencyGateway: FiatCurrencyGateway
) : AccountRepository {

    override fun observeBalance(): Flowable<*> {
        // FIRST_PROFILE reduces each list the DAO emits, and WalletSummaryMapper.DEFAULT then
        // turns the result into a summary.
        return credentialDao.getAllCredentialsFlowable()
            .map(FirstOrValueMapper.FIRST_PROFILE)
            .map(WalletSummaryMapper.DEFAULT)
            .subscribeOnIoFlowable()
    }

    override fun getWalletsBalance(wallets: List<Wallet>): Single<*> {
        // Only the first emitted fiat currency is used, so the result reflects the currency at
        // subscription time; an empty currency stream ends in an error.
        return fiatCurrencyGateway.observeFiatCurrency().firstOrError()
            .flatMap(LtcTransactionFunction(3, wallets, this))
            .subscribeOnIoSingle()
    }

    /** [getWalletsBalance] of a list handed on untyped (app.erc20.send.MultiFunctionAdapter kind 9: the wallets' balance again). */
    fun updateBalances(wallets: List<*>): Single<*> = getWalletsBalance(wallets.filterIsInstance<Wallet>())

    override fun saveBalanceChange(balanceChange: FiatPercentage): Completable {
        return credentialDao
            .updateBalanceChange(balanceChange.fiat, balanceChange.percents)
            .subscribeOnIoCompletable()
    }

    override fun getBalanceChanges(period: Period): Single<*> {
        // Takes one snapshot of the credentials and does not follow later changes; an empty stream
        // errors here.
        val dao = credentialDao.getAllCredentialsFlowable().firstOrError().map(RateExtractor.listRate)
        val api = dao.flatMap(MultiActionFunction(0, this, period))
        val gateway = fiatCurrencyGateway.observeFiatCurrency()
        return api.zipPairSafe(
            gateway.firstOrError(),
            SignInIntentHandler(this, 2)
        ).subscribeOnIoSingle()
    }
}
