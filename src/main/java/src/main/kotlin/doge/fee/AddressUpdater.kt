package doge.fee

import app.transfer.TxReceipt
import result.EvmResult

    class AddressUpdater<T, R>(val transaction: TxReceipt) : mn.l_2<T, R> {
    /**
     * Casts the input to String and returns a success holding the receipt with that hash.
     */
    override fun apply(t: T): R {
        val txHash = t as String
        return EvmResult.EvmSuccess(transaction.withHash(txHash)) as R
    }

}
