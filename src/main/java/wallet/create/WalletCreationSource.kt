package wallet.create

import app.api3.TransactionRepository
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import stream.FlowSingle

class WalletCreationSource(
    private val credentialGateway: TransactionRepository
) {
    /**
     * Wraps the balance stream in FlowSingle and maps the emitted list to the first credential's
     * mnemonic.
     */
    fun getFirstAddress(): SingleMap<*, *> {
        val balanceFlow = credentialGateway.balanceStream()
        return FlowSingle(balanceFlow).map(FirstItemField)
    }
}
