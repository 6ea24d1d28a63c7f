package wallet.create

import app.api3.TransactionRepository
import io.reactivex.rxjava3.core.Single

class WalletCreationSource(
    private val credentialGateway: TransactionRepository
) {
    /**
     * Takes the stored credentials once and maps the emitted list to the first credential's
     * mnemonic.
     */
    fun getFirstAddress(): Single<String> {
        val balanceFlow = credentialGateway.observeCredentials()
        return balanceFlow.firstOrError().map(FirstItemField)
    }
}
