package app.walletstate.di

import app.walletstate.WalletStateUseCase
import dagger.internal.Factory

/** Makes the send flow's [WalletStateUseCase], one per call (app.gateway.ServiceProvider2 kind 2). */
class WalletStateUseCaseProvider : Factory<WalletStateUseCase> {
    override fun get(): WalletStateUseCase = WalletStateUseCase()
}
