/*
 * Assembles a WalletViewModel2 each time get is called, by calling get on each provider, reading
 * the asset id from the holder and creating a new MessageMapper. Several dependencies come from
 * generically typed providers and are cast to the types the view model needs, so a provider that
 * returns another type makes get throw a ClassCastException.
 */
package wallet.asset

import app.wallet3.AssetBalanceRepository
import dependency.Dependency
import inject.AssetHolder
import inject.Factory
import javax.inject.Provider
import app.exchange4.MessageMapper
import app.wallet.sync.WalletUriParser
import app.di4.DaoResourcesProvider
import app.di4.RetrofitRepositoryProvider
import resources.ResourcesRepository
import app.wallet.ripple.RippleGatewayHolder
import app.wallet.ripple.RippleModuleFactory
import app.ui.send2.SendLimitDependencies
import send.WalletViewModel2
import app.send.ValidationErrorMapper

class WalletAssetFactory(
    dependency: Dependency,
    private val walletControllerProvider: Provider<AssetBalanceRepository>,
    private val resourcesProvider: Provider<ResourcesRepository>,
    private val assetHolder: AssetHolder,
    private val sessionProvider: RippleModuleFactory,
    private val walletUiProvider: RetrofitRepositoryProvider,
    private val navigatorProvider: DaoResourcesProvider,
    ) : Factory<Any> {

    override fun get(): Any {
        val walletController = walletControllerProvider.get()
        val resourcesRepository = resourcesProvider.get()
        // The holder must contain a String; a null or non-String value throws here, before the
        // view model is built.
        val assetId = assetHolder.value as String
        val rippleGatewayHolder = sessionProvider.get() as RippleGatewayHolder
        // WalletUriParser is referenced without being constructed, so every view model built here
        // receives the same instance.
        val walletUriParser = WalletUriParser
        val checkUseCase = walletUiProvider.get() as SendLimitDependencies
        val validationErrorMapper = navigatorProvider.get() as ValidationErrorMapper
        val messageMapper = MessageMapper()
        return WalletViewModel2(
            walletController = walletController,
            resourcesRepository = resourcesRepository,
            assetId = assetId,
            gateway = rippleGatewayHolder,
            parser = walletUriParser,
            sendLimitDependencies = checkUseCase,
            validationErrorMapper = validationErrorMapper,
            messageMapper = messageMapper
        )
    }
}
