package balance

import app.balance3.ExchangeDetailsDexFragment
import app.balance3.ExchangeDetailsDexPm
import app.component3.AppComponent
import app.exchange.jalveno.JalvenoOption
import app.fee4.FeeDescription
import clock.Clock
import java.math.BigDecimal

/**
 * The DEX exchange details screen's component ([BalanceWrapper]), as app.balance3.BalanceLoader makes it: over the
 * exchange screen's graph [parent] and the DEX pieces of [module], it makes the screen's model for the picked [option],
 * the network fee [amount] and its [feeDescription].
 */
class BalanceCalculator(
    private val module: Clock,
    private val parent: AppComponent,
    private val option: JalvenoOption,
    private val amount: BigDecimal,
    private val feeDescription: FeeDescription,
) : BalanceWrapper {

    override fun inject(fragment: ExchangeDetailsDexFragment) {
        val dexSwap = module.provideDexSwap(parent)
        fragment.detailsPm = ExchangeDetailsDexPm(
            amount,
            feeDescription,
            parent.resourcesRepository,
            option,
            parent.navigationRouter,
            dexSwap,
            module.provideSlippageStore(parent),
            parent.swapCalculator,
            parent.proposalStore,
            dexSwap,
            parent.balanceStateHolder,
            dexSwap,
            parent.quoteInteractor,
            parent.approvalUseCase,
        )
    }
}
