package transactions

import app.cardano.CardanoWalletClient
import app.cardano.CredentialUpdate
import io.reactivex.rxjava3.core.Completable

/** Deletes the stored ADA transactions of the list (ada_transactions rows) (CardanoWalletClient's deleteTransactions). */
class TransactionsRemover(client: CardanoWalletClient, private val transactions: List<Any>) : CredentialUpdate(client) {
    override fun write(credentialId: Int): Completable =
        client.addressSource.deleteAll(transactions.map { (it as app.model.AdaTransaction).transactionHash })
}
