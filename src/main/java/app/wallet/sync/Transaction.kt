package app.wallet.sync

import app.transaction.BaseTransaction
import app.wallet11.XdcTransactionEntity

/** One transaction of a wallet, as the preview's lookups (fetchFirst .. fetchFourth) give it and its mapper (TxViewModelMapper.mapTx) takes it. */
typealias Transaction = BaseTransaction

/** The XDC transaction the preview's fifth lookup (FetchTransactionContinuation) gives. */
typealias Cover = XdcTransactionEntity
