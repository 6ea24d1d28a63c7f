package app.zip

import app.ton2.TransferRequest
import io.reactivex.rxjava3.functions.Function3
import java.math.BigInteger

/** The TON send's zip (app.text.CriteriaRouter): once the account's address, seqno and balance are read, the sender's address with the transfer to send. */
class TonZipFunction(private val criteria: TransferRequest) : Function3<String, BigInteger, BigInteger, Pair<String, TransferRequest>> {
    override fun apply(address: String, seqno: BigInteger, balance: BigInteger): Pair<String, TransferRequest> = address to criteria
}
