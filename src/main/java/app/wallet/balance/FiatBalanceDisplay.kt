/*
 * Produces BalanceModel streams for the total fiat balance across all wallets by combining the
 * selected fiat currency with summed wallet balances. The two public streams share one pipeline
 * and differ only in the mapper that sums the list. Each emission fills the symbol and then the
 * signed number into the lazily read BalanceModel.format pattern.
 */
package app.wallet.balance

import app.api3.AccountRepository
import app.balance.BalanceModel
import app.balancerepo.DataStoreGateway
import app.bundle.formatSigned
import app.fiat.FiatCurrency
import app.fiat.gateway.FiatCurrencyGateway
import kotlinx.coroutines.rx3.asFlowable
import app.resources.ResourcesRepository
import io.reactivex.rxjava3.core.Flowable
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class FiatBalanceDisplay (
    private val fiatCurrencyGateway: FiatCurrencyGateway,
    private val getAllWalletsUseCase: GetAllWalletsUseCase,
    private val resourcesRepository: ResourcesRepository,
    private val balanceChangeGateway: AccountRepository,
    private val dataStoreGateway: DataStoreGateway
) {

    /**
     * Debouncing by 500 ms turns a burst of gateway updates into one sum, so three updates within
     * 200 ms yield one total. distinctUntilChanged compares BigDecimals with equals, so 1.0 and
     * 1.00 still count as a change. combineLatest waits for both a currency and a first sum, then
     * emits again whenever either changes.
     */
    fun observeFiatBalance(): Flowable<BalanceModel> {
        return Flowable.combineLatest(
            fiatCurrencyGateway.getSelectedFiatCurrencyFlow().asFlowable(),
            getAllWalletsUseCase.observeBalances()
                .debounce(500, TimeUnit.MILLISECONDS)
                .map(BalanceSumMapper)
                .distinctUntilChanged()
        ) { fiat: FiatCurrency, fiatBalance: BigDecimal ->
            BalanceModel(
                currencySymbol = fiat.symbol(),
                formattedValue = String.format(
                    balanceFormat.value,
                    fiat.symbol(), // fiat symbol
                    formatSigned(fiatBalance, false, 7), // formatted number
                ),
                value = fiatBalance
            )
        }
    }

    /**
     * Same pipeline as observeFiatBalance, except that BalanceSumMapper2 decides how the wallet
     * list becomes the total.
     */
    fun observeFiatBalanceDetailed(): Flowable<BalanceModel> {
        return Flowable.combineLatest(
            fiatCurrencyGateway.getSelectedFiatCurrencyFlow().asFlowable(),
            getAllWalletsUseCase.observeBalances()
                .debounce(500, TimeUnit.MILLISECONDS)
                .map(BalanceSumMapper2)
                .distinctUntilChanged()
        ) { fiat: FiatCurrency, fiatBalance: BigDecimal ->
            BalanceModel(
                currencySymbol = fiat.symbol(),
                formattedValue = String.format(
                    balanceFormat.value,
                    fiat.symbol(), // fiat symbol
                    formatSigned(fiatBalance, false, 7), // formatted number
                ),
                value = fiatBalance
            )
        }
    }

    /**
     * Evaluated on the first emission and then reused, so BalanceModel.format is read once per
     * instance.
     */
    private val balanceFormat: Lazy<String> =
        lazy(object : Function0<String> {
            override fun invoke(): String {
                return BalanceModel.format
            }
        })
}
