/*
 * Fetches a wallet's transaction history. It rebuilds the wallet from the seed of the first stored
 * credential, serializes it as an extended public key, pages through the API, maps the responses
 * into a triple, stores part of that triple and returns the rest.
 */
package app.bitcoin.gateway

import encoding.TxSerializer
import address.AddressType
import app.addressbalance.TransactionMapper
import app.network.AddressKind
import app.network.BitcoinParams
import app.wallet.model5.Transaction
import wallet.bitcoin2.BtcWallet

class FetchTransactionsAction(val gateway: BitcoinDataGateway, val request: BtcWallet) {
    suspend operator fun invoke(): List<app.transaction.TransactionDto> {
        val balance = gateway.balanceSource.getAllCredentials().first()
        val wallet =
            gateway.importWalletBytes(balance.seed.bytes, request.addressType)

        val response = gateway.fetchAllPages(
            TxSerializer.serialize(wallet, app.network.BitcoinParams.INSTANCE,
            when(request.addressType) {
                AddressType.P2PKH -> app.network.AddressKind.XPUB
                AddressType.P2WPKH -> app.network.AddressKind.ZPUB
            }))
        val transactions = TransactionMapper.buildTransactions(
            response,
            wallet,
            request.addressType,
            request.id,
            AddressFormatter()
        )

        // The second and third parts of the triple are saved against the current credential and
        // address type before the DTO list is returned.
        gateway.walletStore.updateTransactionFields(
            gateway.balanceSource.getIdCredential(),
            transactions.second,
            transactions.third,
            request.addressType.value
        )
        return transactions.first
    }
}
