package app.erc20.send

import app.analytics.SettingsAnalytics
import app.domain.interactors.PriceAlertAnalyticsTracker
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Kind 0 makes the ETH raw-transaction decoder, one per call (the decoder that app.wallet.factories.ServiceFactory groups
 * into app.wallet.sync.DecodeRawTransactionUseCase); kind 1 wraps the analytics tracker in SettingsAnalytics (the backup
 * check's model, app.wallet.screen.ScreenProvider).
 */
class EvmUseCaseProvider2(private val source: Provider<*>?, private val kind: Int) : Factory<Any> {
    constructor() : this(null, 0)

    override fun get(): Any = when (kind) {
        1 -> SettingsAnalytics(source!!.get() as PriceAlertAnalyticsTracker)
        else -> DecodeRawEthTransactionUseCase()
    }
}
