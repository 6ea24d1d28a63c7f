/*
 * Builds the settings screen's dependency holder from the root AppComponent:
 * settingsComponentBuilder wraps the root in a Builder, whose build() wraps it again in
 * AppComponentImpl and pairs it with a SettingsModule, creating a default one when none was set.
 * AppComponentImpl hands on the root's objects under other names, some through Provider lambdas
 * that read the root on each get(), others by passing the root's own provider through. DoubleCheck
 * memoizes the remote settings provider, so provideRemoteSettings runs at most once per component.
 */
package io.noone.androidwallet.ui.settings

import app.api3.ContractRepository
import app.coinrate.CoinUsdRateDaoContract
import app.di2.AppComponent
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.fiat.FiatCurrencyGateway
import app.gateway.DataStoreGateway
import app.network.NetworkModule
import backup.BackupManager
import app.storage.AppVersionProvider
import dagger.internal.DoubleCheck
import firebase.FirebaseDataProvider
import javax.inject.Provider
import medialinks.MediaLinkModelsProvider
import module.SettingsModule
import okhttp3.OkHttpClient
import resources.ResourcesRepository
import subscription.SubscriptionGateway

/** The settings screen's component: BaseSettingsViewModel builds it from the root. */
fun AppComponent.settingsComponentBuilder(): SettingsComponent.Builder = SettingsComponent.Builder(this)

class SettingsComponent(val appComponentImpl: AppComponentImpl, settingsModule: SettingsModule) {

    /** The remote settings (support address, which rows are offered) the rows read. */
    val remoteSettingsProvider: Provider<MediaLinkModelsProvider> = DoubleCheck.provider(Provider { settingsModule.provideRemoteSettings() })

    class Builder(private val root: AppComponent) {
        // Set this before build() to supply a module; if it is left null, build() creates a
        // default SettingsModule.
        var settingsModule: SettingsModule? = null

        fun build(): SettingsComponent = SettingsComponent(AppComponentImpl(root), settingsModule ?: SettingsModule())
    }

    /** What the settings screen takes from the root component, under the names it reads them by. */
    class AppComponentImpl(root: AppComponent) {
        val analyticsGatewayProvider: Provider<PriceAlertAnalyticsTracker> = Provider { root.analyticsTracker }
        val resourcesProvider: Provider<ResourcesRepository> = Provider { root.resourcesRepository }
        /** Biometric and backup flags live on the credentials row. */
        val walletSettingsGatewayProvider: Provider<CoinUsdRateDaoContract> = Provider { root.appDatabaseProvider.get().credentialDao }
        /**
         * This is the same provider object as walletSettingsGatewayProvider, so both names read
         * the database's credentialDao on each get().
         */
        val credentialDaoProvider: Provider<CoinUsdRateDaoContract> = walletSettingsGatewayProvider
        val dataStoreGatewayProvider: Provider<DataStoreGateway> = root.dataStoreGatewayProvider
        val sendLimitGatewayProvider: Provider<ContractRepository> = root.sendLimitGatewayProvider
        /**
         * Each get() creates a new FirebaseDataProvider, and nothing is cached.
         */
        val firebaseDataProviderProvider: Provider<FirebaseDataProvider> = Provider { FirebaseDataProvider() }
        val backupGatewayProvider: Provider<BackupManager> =
            root.backupManagerProvider
        val fiatCurrencyGatewayProvider: Provider<FiatCurrencyGateway> = root.fiatCurrencyGatewayProvider
        val networkModule: NetworkModule = root.networkModule
        val apiClientProvider: Provider<OkHttpClient> = root.okHttpClientProvider
        /**
         * It is created once per AppComponentImpl and returned by subscriptionGateway(), so every
         * caller of one holder shares the same instance; buildInfoProvider below works the same
         * way.
         */
        private val subscriptionGateway = SubscriptionGateway()
        private val buildInfoProvider = AppVersionProvider(root.application)

        fun subscriptionGateway(): SubscriptionGateway = subscriptionGateway

        fun buildInfoProvider(): AppVersionProvider = buildInfoProvider
    }
}
