/*
 * Bundles two Bitcoin gateways and two mappers so getBtcTransactionStep and
 * WalletTransactionCombiner receive them as a single argument.
 */
package app.wallet.balance

import app.mapping5.TransactionMapper
import app.transactions.ui.TxViewModelMapper
import gateway.BitcoinGateway
import app.bitcoin.BitcoinGateway2 as BitcoinModernGateway

class BitcoinWalletDependencies(
    val bitcoinGateway: BitcoinGateway,
    val transactionViewModelMapper: TxViewModelMapper,
    val bitcoinTransactionMapper: TransactionMapper,
    val bitcoinModernGateway: BitcoinModernGateway
)
