package app.di4

import app.send2.TransactionDependencies
import app.transactions.ui.TxViewModelMapper
import dagger.internal.Factory
import doge.gateway.DogeGateway
import javax.inject.Provider

/** Kind 1: the Dogecoin details load's dependencies over the Doge gateway (app.di2.ScreenComponent's textHelper), as NetworkServiceProvider's kind 1 builds them. */
class TextDaoFactory(
    private val dogeGateway: Provider<DogeGateway>,
    private val mapper: TxViewModelMapper,
    val kind: Int,
) : Factory<TransactionDependencies> {
    override fun get(): TransactionDependencies = TransactionDependencies(dogeGateway.get(), mapper)
}
