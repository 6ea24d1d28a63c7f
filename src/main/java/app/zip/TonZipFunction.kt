package app.zip

import app.ton.TonTransferCriteria
import io.reactivex.rxjava3.functions.Function3
import java.math.BigInteger

/**
 * The TON send of [criteria] once the wallet's address, seqno and balance (nanotons) are known: a balance that does not
 * cover the amount fails the send (app.text.CriteriaRouter).
 */
class TonZipFunction(private val criteria: TonTransferCriteria) : Function3<String, BigInteger, BigInteger, TonTransferCriteria> {
    override fun apply(address: String, seqno: BigInteger, balance: BigInteger): TonTransferCriteria {
        val amount = criteria.sendAmount.movePointRight(criteria.sendWallet.decimals).toBigInteger()
        if (balance < amount) throw IllegalArgumentException("Not enough TON for the amount")
        return criteria
    }
}
