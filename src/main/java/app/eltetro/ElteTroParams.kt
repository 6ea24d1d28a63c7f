package app.eltetro

import app.di2.AppComponent
import app.eltetro.di.ElteTroComponent
import app.exchange.jalveno.JalvenoOption
import app.exchange3.ExchangeProvider
import app.fee4.FeeDescription
import buy.repository.swapRepository
import details.ExchangeDetailsPm
import exchange.api.ExchangeOrderService
import io.reactivex.rxjava3.core.Maybe
import java.math.BigDecimal

/**
 * A swap details screen's arguments (the option picked, its rate, the network fee and its asset) with the root
 * component: as ElteTroFragment hands them to its registry, they make the screen's component.
 * [presenter] (TEMPORARY, the float screen's seam while app.payment.TransferFragment runs on the written ExchangeDetailsPm)
 * makes that model from them (the order's status from the exchange service's order list).
 */
data class ElteTroParams(
    val option: JalvenoOption,
    val provider: ExchangeProvider,
    val fee: BigDecimal,
    val description: FeeDescription,
    val component: AppComponent,
) : () -> ElteTroComponent {

    override fun invoke() = ElteTroComponent(this)

    fun presenter(): ExchangeDetailsPm = ExchangeDetailsPm(
        option, provider, fee, description,
        component.swapRepository(), component.walletsRepositoryProvider.get(), component.resourcesRepository, ::orderStatus,
    )

    /** The status the exchange service lists the account's order [orderId] with (GET exchange/orders); none while it is not listed. */
    private fun orderStatus(orderId: String): Maybe<String> {
        val orders = component.retrofitProvider.get().create(ExchangeOrderService::class.java)
        return component.appDatabaseProvider.get().credentialDao.getUserIdFlowable().firstOrError()
            .flatMap { userId -> orders.fetchOrders(userId, 1, 500) }
            .flatMapMaybe { list -> list.getRows().firstOrNull { it.getOrderId() == orderId }?.status?.let { Maybe.just(it) } ?: Maybe.empty() }
    }
}
