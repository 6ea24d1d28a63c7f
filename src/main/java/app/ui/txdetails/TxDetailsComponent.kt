/*
 * Builds the details screen of a History transaction and the presenter behind it. txDetailsScreen
 * stores the TransactionItem in the fragment's arguments under ARG_TRANSACTION, and
 * TxDetailsComponent reads it back to feed TransactionViewModelFactory, whose providers are built
 * from the root AppComponent. txDetailsComponent obtains the fragment's component through
 * App.componentManager, and inject hands it the lazily built presenter. The arguments must
 * therefore be set before inject runs, or requireArguments throws.
 */
package app.ui.txdetails

import android.os.Bundle
import app.alerts.model.TransactionItem
import app.decoder.BitcoinTransactionDecoder
import app.di.bitcoinTransactionGateway
import app.di2.AppComponent
import app.erc20.send.DecodeRawErc20TokenTransactionUseCase
import app.erc20.send.DecodeRawEthTransactionUseCase
import app.exchange4.SendState
import app.litecoin.mapper.LtcTransactionMapper
import app.mapping5.TransactionMapper
import app.network.NetworkMonitoring
import app.send2.TransactionDependencies
import app.transaction.provider.TransactionViewModelFactory
import app.transactions.ui.DetailedTransactionFormatter
import app.transactions.ui.TransactionItemsMapper
import app.transactions.ui.TxDetailsMapper
import app.tron.TronResourceDeps
import app.validator.BitcoinTransactionSignatureValidator
import app.wallet.balance.BitcoinWalletDependencies
import app.wallet.balance.CexRateProvider
import app.wallet.balance.TransactionUseCases
import app.wallet.litecoin.LtcTransactionDependencies
import app.wallet.sync.DecodeRawTransactionUseCase
import app.wallet.sync.ExchangeHoldHandler
import app.wallet.sync.TransactionShareUseCase
import app.wallet.sync.TxAddressResolver
import bch.BchTransactionCreator
import bitcoin.decode.DecodeDependencies
import dagger.internal.InstanceFactory
import io.noone.androidwallet.App
import javax.inject.Provider
import modules.ModuleDependency
import screen.ScreenPresenter

/** The argument that holds the transaction a details screen shows. */
const val ARG_TRANSACTION = "transaction"

/** The details screen of [transaction] (a History row). */
fun txDetailsScreen(transaction: TransactionItem): TxDetailsFragment =
    TxDetailsFragment().apply { arguments = Bundle().apply { putParcelable(ARG_TRANSACTION, transaction) } }

/**
 * Makes the details model of the fragment's transaction with the first commit's factory
 * (app.transaction.provider.TransactionViewModelFactory: a purchase's, an exchange's or a chain
 * transaction's model), its dependencies made from the root's; kept in App.componentManager while
 * the screen lives (the fragment releases it in onDestroy).
 */
class TxDetailsComponent(private val root: AppComponent, fragment: TxDetailsFragment) {

    /**
     * Built on the first inject only, so later injects through the same component hand over the
     * same presenter.
     */
    private val presenter: ScreenPresenter by lazy {
        // The typed getParcelable overload is deprecated on newer Android releases; the !! throws
        // when the fragment was not made by txDetailsScreen or lost its argument.
        @Suppress("DEPRECATION")
        val transaction = fragment.requireArguments().getParcelable<TransactionItem>(ARG_TRANSACTION)!!
        // Read once and shared by every provider below that takes resources.
        val resources = root.resourcesRepository
        // The arguments follow the factory's constructor order. The transaction goes in as an
        // InstanceFactory, so each of its gets yields this same item. A result that is not a
        // ScreenPresenter fails the cast at the first inject.
        TransactionViewModelFactory(
            ModuleDependency(),
            root.getAllWalletsUseCaseProvider,
            Provider { SendState() },
            InstanceFactory.create(transaction) as InstanceFactory<TransactionItem>,
            Provider { ExchangeHoldHandler(root.application.getUserIdBlockingUseCase, transaction, root.createSignerHelper()) },
            Provider { resources },
            Provider { NetworkMonitoring(root.application) },
            Provider { TransactionItemsMapper(resources) },
            Provider { TransactionShareUseCase(resources, root.createBalanceProvider(), txAddressResolver()) },
            Provider { root.createWalletFactory() },
            Provider { txAddressResolver() },
            Provider { TxDetailsMapper(resources) },
            Provider { transactionUseCases() },
            Provider { CexRateProvider(root.balanceRepositoryProvider.get(), DetailedTransactionFormatter(resources)) },
            Provider { decodeRawTransactionUseCase() },
        ).get() as ScreenPresenter
    }

    /**
     * A new resolver on each call, so the share use case and the resolver's own provider each get
     * a separate instance.
     */
    private fun txAddressResolver() = TxAddressResolver(root.createExplorerGateway(), root.createBalanceProvider())

    /** The per-chain details loads (as app.wallet.balance.TransactionUseCasesFactory gathers them). */
    private fun transactionUseCases(): TransactionUseCases {
        // One pool manager is passed to the bitcoin, litecoin, doge and bitcoin cash dependencies.
        val mapper = root.createPoolManager()
        // Built anew each time the factory's provider is asked.
        return TransactionUseCases(
            BitcoinWalletDependencies(root.bitcoinTransactionGateway(), mapper, TransactionMapper, root.bitcoinGatewayProvider.get()),
            LtcTransactionDependencies(root.litecoinGatewayProvider.get(), mapper, LtcTransactionMapper),
            TransactionDependencies(root.dogeGatewayProvider.get(), mapper),
            BchTransactionCreator(root.bitcoinCashGatewayProvider.get(), mapper),
            TronResourceDeps(root.tronGatewayProvider.get(), root.resourcesRepository),
        )
    }

    /** The sent transaction's raw form read back per chain (EVM coin, EVM token, bitcoin). */
    private fun decodeRawTransactionUseCase() = DecodeRawTransactionUseCase(
        DecodeRawEthTransactionUseCase(),
        DecodeRawErc20TokenTransactionUseCase(root.evmGatewayProvider.get()),
        DecodeDependencies(root.bitcoinGatewayProvider.get(), BitcoinTransactionDecoder(), BitcoinTransactionSignatureValidator()),
    )

    /**
     * The first call builds the presenter from the arguments, which must already hold the
     * transaction.
     */
    fun inject(fragment: TxDetailsFragment) {
        fragment.txDetailsPm = presenter
    }
}

/**
 * The component comes from App.componentManager.getOrCreate for this fragment. The receiver is
 * used as the root only when the lambda runs to make a new component.
 */
fun AppComponent.txDetailsComponent(fragment: TxDetailsFragment): TxDetailsComponent =
    App.componentManager.getOrCreate(fragment) { TxDetailsComponent(this, fragment) }

/**
 * Returns the fragment's presentationModel unchanged.
 */
internal fun TxDetailsFragment.requirePresenter() = presentationModel
