/*
 * Assembles a ModuleRegistry from the send-state provider plus one send dependency per network,
 * each taken from its own injected factory. The constructor only stores the factories. Nothing is
 * resolved until get() is called, and then each factory is asked once for its object. The runtime
 * type of each result must match its cast target, or construction fails.
 */
package app.callbacks4

import app.base.BasePresenter
import app.erc20.send.ProviderFactory as Erc20ProviderFactory
import app.erc20.send.SendDependencies
import app.erc20.send.SendDependencies2
import app.erc20.send.SendDependenciesFactory
import app.wallet.litecoin.LitecoinSendContext
import app.wallet.litecoin.LitecoinDependencyProvider
import app.wallet.ripple.RippleSendContext
import app.ripple.RippleSendContextFactory
import app.util2.SolanaSendDeps
import app.util2.SolanaSendDeps2
import app.util2.SolanaSendDepsFactory
import app.util2.DependencyProvider
import app.ton.send.SendTon
import app.ton.send.SendTonFactory
import app.ton.send.SendJetton
import app.ton.send.SendJettonFactory
import app.di4.RetrofitRepositoryProvider
import app.tron.ProviderFactory
import app.tron.Trc20SendDependencies
import app.tron.Trc20SendDependenciesFactory
import app.tron.TronSendDependencies
import app.tron.TronSendDependenciesFactory
import app.crypto.hmac.SendXdcTransactionUseCase
import app.crypto.hmac.SendXdcTransactionUseCaseFactory
import app.gateway.ServiceProvider
import app.exchange4.SendState
import app.wallet.ada.SendAdaUseCase
import app.wallet.ada.SendAdaUseCaseFactory
import app.wallet.ada.SendTransactionUseCase
import bch.SendBchTransactionUseCase
import app.sendlimit.ReceiptTransactionUseCase
import app.wallet.balance.ModuleRegistry
import app.send2.SendDependencies as DogeSendDependencies
import app.functional.Provider
import app.functional.Factory
import app.service.ServiceFactory
import app.dogecoin.DogeGateway

/**
 * Fields are matched to ModuleRegistry arguments by their position in get(), not by name. For
 * example, bchSendUseCase supplies the SendBchTransactionUseCase argument.
 */
class SendTransactionFactory(
    val presenter: BasePresenter,
    val sendRepository: Provider<SendState>,
    val serviceFactory: ServiceFactory,
    val retrofitRepositoryProvider: RetrofitRepositoryProvider,
    val erc20Providers: Erc20ProviderFactory,
    val bchSendUseCase: ProviderFactory,
    val erc20SendDependencies: SendDependenciesFactory,
    val serviceProvider: ServiceProvider,
    val adaSendUseCase: SendAdaUseCaseFactory,
    val litecoinSendContext: LitecoinDependencyProvider,
    val xdcSendUseCase: SendXdcTransactionUseCaseFactory,
    val postTransactionReceipt: Factory<*>,
    val tronSendDependencies: TronSendDependenciesFactory,
    val trc20SendDependencies: Trc20SendDependenciesFactory,
    val solanaSendDeps2: DependencyProvider,
    val solanaSendDeps: SolanaSendDepsFactory,
    val rippleSendContext: RippleSendContextFactory,
    val tonSendDependencies: SendTonFactory,
    val sendJetton: SendJettonFactory
) : Factory<ModuleRegistry> {

    /**
     * Resolves all eighteen arguments in source order on every call, and sendRepository is the
     * only one passed without a cast. Each cast fixes that argument's static type, so it must
     * match the constructor parameter at the same position. A factory that returns another runtime
     * type makes this call throw ClassCastException.
     */
    override fun get(): ModuleRegistry {
        return ModuleRegistry(
            sendRepository.get(),
            serviceFactory.get() as currency3.SendDependencies,
            retrofitRepositoryProvider.get() as DogeSendDependencies,
            erc20Providers.get() as SendDependencies2,
            bchSendUseCase.get() as SendBchTransactionUseCase,
            erc20SendDependencies.get() as SendDependencies,
            serviceProvider.get() as SendTransactionUseCase,
            adaSendUseCase.get() as SendAdaUseCase,
            litecoinSendContext.get() as LitecoinSendContext,
            xdcSendUseCase.get() as SendXdcTransactionUseCase,
            postTransactionReceipt.get() as ReceiptTransactionUseCase,
            tronSendDependencies.get() as TronSendDependencies,
            trc20SendDependencies.get() as Trc20SendDependencies,
            solanaSendDeps2.get() as SolanaSendDeps2,
            solanaSendDeps.get() as SolanaSendDeps,
            rippleSendContext.get() as RippleSendContext,
            tonSendDependencies.get() as SendTon,
            sendJetton.get() as SendJetton
        )
    }
}
