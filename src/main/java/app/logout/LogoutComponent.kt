package app.logout

import app.di2.AppComponent
import app.di2.LogoutMembersInjector
import app.push4.PushTokenRegistrar
import dagger.internal.Factory
import logoutdi.LogoutInjector

/**
 * The logout dialog's component on the root: LogoutMembersInjector with a LogoutPm over the root's logout use case,
 * push-token registrar, preferences and Google sign-in gateway.
 */
fun AppComponent.logoutComponent(): LogoutInjector = LogoutMembersInjector().also { injector ->
    injector.logoutPmProvider = Factory {
        LogoutPm(
            logoutUseCaseProvider.get(),
            PushTokenRegistrar(dataStoreGatewayProvider.get(), pushTokenGatewayProvider.get(), firebaseDataProviderProvider.get()),
            dataStoreGatewayProvider.get(),
            googleAuthenticationGateway,
        )
    }
}
