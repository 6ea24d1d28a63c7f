package app.eltetro

import app.di2.AppComponent
import app.eltetro.di.ElteTroComponent
import app.exchange.jalveno.JalvenoOption
import app.exchange3.ExchangeProvider
import app.fee4.FeeDescription
import java.math.BigDecimal

/**
 * A swap details screen's arguments (the option picked, its rate, the network fee and its asset) with the root
 * component: as ElteTroFragment hands them to its registry, they make the screen's component (the floating screen's
 * component, injection.TransferComponent, reads the same).
 */
data class ElteTroParams(
    val option: JalvenoOption,
    val provider: ExchangeProvider,
    val fee: BigDecimal,
    val description: FeeDescription,
    val component: AppComponent,
) : () -> ElteTroComponent {

    override fun invoke() = ElteTroComponent(this)
}
