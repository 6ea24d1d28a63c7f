package app.wallet.mapper

import brarenix.model.DogeTransactionOut
import wallet.doge.AddressHistory
import java.math.BigInteger

object TxInputMapper {
    /**
     * Throws NullPointerException when the output has no script, address or spent flag. A missing
     * index or value falls back to zero.
     */
    fun toInput(from: DogeTransactionOut, hash: String, blockHeight: BigInteger): AddressHistory.TxData.TxItem {
        return AddressHistory.TxData.TxItem(
            vout = from.n ?: 0,
            txid = hash,
            scriptPubKey = from.script!!,
            address = from.address!!,
            amount = from.value ?: BigInteger.ZERO,
            blockHeight = blockHeight,
            spent = from.spent!!
        )
    }
}
