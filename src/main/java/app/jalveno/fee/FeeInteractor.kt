package app.jalveno.fee

import app.component3.PaymentComponent
import app.di2.AppComponent
import app.eltetro.ElteTroParams
import app.exchange.jalveno.JalvenoOption
import app.exchange3.ExchangeClient
import app.exchange3.ExchangeProvider
import app.fee4.FeeDescription
import app.mapping.OptionalModuleUtils
import injection.TransferComponent
import java.math.BigDecimal

/**
 * The swap details screen's component that app.payment.PaymentTask makes (app.payment.TransferFragment's registry):
 * the screen's model from the option picked, its rate kind, the network fee and the root component. [module] is the
 * component's module instance; it holds no state.
 */
class FeeInteractor(
    val module: OptionalModuleUtils,
    component: PaymentComponent,
    option: JalvenoOption,
    provider: ExchangeClient,
    amount: BigDecimal,
    description: FeeDescription,
) : TransferComponent(ElteTroParams(option, provider as ExchangeProvider, amount, description, component as AppComponent))
