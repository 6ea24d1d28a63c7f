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

    /** The first credential's mnemonic as the stored credentials change (app.di2.PipelineFunction kind 5 splits it into words). */
    fun observe(): io.reactivex.rxjava3.core.Observable<String> = credentialGateway.observeCredentials().map(FirstItemField).toObservable()
}
