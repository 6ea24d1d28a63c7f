package app.di2

import app.api3.AccountRepository
import app.gateway.BalanceRepository
import app.transactions.ui.BasicTransactionFormatter
import app.transactions.ui.CryptoTransferTxViewModelMapper
import app.transactions.ui.DetailedTransactionFormatter
import app.transactions.ui.DexTxViewModelMapper
import app.transactions.ui.TransactionItemMapper
import app.transactions.ui.TxViewModelMapperFactory
import app.wallet.balance.ProvidersFactory
import coins.api.CoinsApi
import javax.inject.Provider
import throwables.ThrowableSuppressor

/** The backend's balance changes of the wallet (the statistics chart's history), as the statistics graph (app.di2.PipelineModule) reads them. */
fun AppComponent.balanceChangeGateway(): AccountRepository = BalanceRepository(
    appDatabaseProvider.get().credentialDao, retrofitProvider.get().create(CoinsApi::class.java), ThrowableSuppressor(),
    fiatCurrencyGatewayProvider.get(),
)

/**
 * The first commit's ProvidersFactory over the root's gateways: the transactions of every chain, the purchases and the
 * exchange orders, which the statistics' sent and received totals are summed from (read when asked).
 */
fun AppComponent.statisticsTransactions(): ProvidersFactory = ProvidersFactory(
    Provider { bitcoinGatewayProvider.get() }, Provider { dogeGatewayProvider.get() },
    Provider { cardanoGatewayProvider.get().client }, Provider { litecoinGatewayProvider.get() },
    Provider { renleLixGatewayProvider.get() }, Provider { bitcoinCashGatewayProvider.get() },
    TxViewModelMapperFactory(
        Provider { DetailedTransactionFormatter(resourcesRepository) },
        Provider { CryptoTransferTxViewModelMapper(resourcesRepository, TransactionItemMapper(resourcesRepository)) },
        Provider { DexTxViewModelMapper(resourcesRepository, TransactionItemMapper(resourcesRepository)) },
        Provider { BasicTransactionFormatter(resourcesRepository) },
    ),
    Provider { balanceRepositoryProvider.get() }, Provider { evmGatewayProvider.get() }, Provider { tronGatewayProvider.get() },
    Provider { solanaGatewayProvider.get() }, Provider { buyGatewayProvider.get() }, Provider { rippleGatewayProvider.get() },
    Provider { tonGatewayProvider.get() }, Provider { dataStoreGatewayProvider.get() },
)
