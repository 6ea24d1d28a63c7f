/*
 * A single Dagger factory whose kind code picks what get() builds: 0 builds a WalletRepository, 1
 * builds a SyncToggleUseCase, and any other code builds a SendFlowUseCase. The dependencies are
 * stored untyped and cast in get() to what the chosen branch needs. A provider of the wrong type
 * therefore shows up as a ClassCastException only when get() runs. Each call builds a new
 * instance.
 */
package app.gateway

import android.content.SharedPreferences
import app.api3.PaymentRepository
import app.api3.PreferencesStore
import app.coinrate.CoinUsdRateDaoContract
import app.mapper.CredentialMapper
import app.push.SendPushTokenUseCaseFactory
import app.send.SendFlowUseCase
import app.send.di.SendModule
import app.sync.SyncToggleUseCase
import app.exchange4.SendState
import app.walletstate.WalletStateUseCase
import app.walletstate.di.WalletStateUseCaseProvider
import dagger.internal.Factory
import javax.inject.Provider

internal class ServiceProvider2 : Factory<Any> {
    val kind: Int
    val firstDependency: Provider<*>
    val secondDependency: Any
    val thirdDependency: Factory<*>

    /**
     * The generic form: kind selects the branch, and secondDependency must be a Provider for kinds
     * 0 and 1.
     */
    constructor(
        kind: Int,
        thirdDependency: Factory<*>,
        firstDependency: Provider<*>,
        secondDependency: Provider<*>
    ) {
        this.kind = kind
        this.firstDependency = firstDependency
        this.secondDependency = secondDependency
        this.thirdDependency = thirdDependency
    }

    /**
     * Fixes kind at 2, so get() always builds a SendFlowUseCase from the first and third
     * dependencies.
     */
    constructor(
        secondDependency: SendModule,
        firstDependency: Provider<*>,
        thirdDependency: WalletStateUseCaseProvider
    ) {
        this.kind = 2
        this.secondDependency = secondDependency
        this.firstDependency = firstDependency
        this.thirdDependency = thirdDependency
    }

    /**
     * For kind 0, thirdDependency must supply SharedPreferences; for kind 1, it must be a
     * SendPushTokenUseCaseFactory.
     */
    override fun get(): Any = when (kind) {
        0 -> WalletRepository(
            credentialDao = firstDependency.get() as CoinUsdRateDaoContract,
            credentialMapper = (secondDependency as Provider<*>).get() as CredentialMapper,
            sharedPreferences = thirdDependency.get() as SharedPreferences
        )

        1 -> SyncToggleUseCase(
            notificationStatusGateway = firstDependency.get() as PreferencesStore,
            configGateway = (secondDependency as Provider<*>).get() as PaymentRepository,
            sendPushTokenUseCase = (thirdDependency as SendPushTokenUseCaseFactory).get()
        )

        else -> SendFlowUseCase(
            sendRepository = firstDependency.get() as SendState,
            walletStateUseCase = (thirdDependency as WalletStateUseCaseProvider).get() as WalletStateUseCase
        )
    }

}
