package rawtx

import app.transaction.TransactionBase
import common.Optional
import result.EvmResult

/** The send form's raw transaction data (app.exchange4.SendState.dataAddressState): the transaction a send replaces, when it speeds one up. */
typealias ReplaceRawTxData = Optional<EvmResult<TransactionBase>>
