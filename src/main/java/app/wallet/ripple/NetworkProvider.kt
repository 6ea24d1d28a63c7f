package app.wallet.ripple

import app.api3.TransactionRepository
import app.wallet.sync.CredentialBootstrap
import dagger.internal.Factory
import javax.inject.Provider
import resources.ResourcesRepository

/**
 * The PIN check graph's provider of CredentialBootstrap (app.auth.di.AuthFlowProvider): a new one on every get(),
 * over the app's resources and the credentials, as app.main.di.CheckPinComponent builds it.
 */
class NetworkProvider(
    private val resourcesProvider: Provider<ResourcesRepository>,
    private val credentialGatewayProvider: Provider<TransactionRepository>,
) : Factory<CredentialBootstrap> {
    override fun get(): CredentialBootstrap = CredentialBootstrap(resourcesProvider.get(), credentialGatewayProvider.get())
}
