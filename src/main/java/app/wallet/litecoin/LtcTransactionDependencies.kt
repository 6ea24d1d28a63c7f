package app.wallet.litecoin

import app.litecoin.mapper.LtcTransactionMapper
import app.transactions.ui.TxViewModelMapper
import app.wallet2.WalletRepository

/**
 * What the Litecoin transaction details load works with (built by HandlerModelProvider, held by
 * app.wallet.balance.TransactionUseCases): the Litecoin gateway, the rows' view model mapper and the stored rows' mapper.
 */
class LtcTransactionDependencies(
    val walletRepository: WalletRepository,
    val txViewModelMapper: TxViewModelMapper,
    val transactionMapper: LtcTransactionMapper,
)
