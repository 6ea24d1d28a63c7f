package providers

import app.transaction3.WalletDao
import javax.inject.Provider
import swap.FeeCalculator

/** Makes the swap's EVM fee calculator over the EVM wallet storage its source gives, a new one on every get (app.erc20.send.DependencyProvider). */
class FeeCalculatorProvider(private val evmGateway: Provider<out WalletDao>) : dagger.internal.Factory<FeeCalculator> {
    override fun get(): FeeCalculator = FeeCalculator(evmGateway.get())
}
