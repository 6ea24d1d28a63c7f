package app.wallet.sync

import app.alerts.model.TransactionItem
import app.user.GetUserIdUseCase
import dagger.internal.Factory
import javax.inject.Provider

/** The details screen's exchange-hold support (ExchangeHoldHandler) of its transaction: the user id and the support e-mail. */
class GatewayUseCaseFactory(
    private val userId: Provider<GetUserIdUseCase>,
    private val transaction: Provider<TransactionItem>,
    private val supportEmail: Provider<SupportEmailProvider>,
) : Factory<ExchangeHoldHandler> {
    override fun get(): ExchangeHoldHandler = ExchangeHoldHandler(userId.get(), transaction.get(), supportEmail.get())
}
