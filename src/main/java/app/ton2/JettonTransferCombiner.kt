package app.ton2

import io.reactivex.rxjava3.functions.Function5
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The jetton send's zip (app.text.CriteriaRouter): once the account's address, seqno, TON balance, jetton wallet and
 * jetton balance are all read, the sender's address with the transfer to publish: [jetton], [amount] and the owner they go to.
 */
class JettonTransferCombiner(
    private val amount: BigDecimal,
    private val jetton: TonToken,
    private val ownerAddress: String,
) : Function5<String, BigInteger, BigInteger, String, BigInteger, Pair<String, Triple<TonToken, BigDecimal, String>>> {
    override fun apply(
        address: String,
        seqno: BigInteger,
        balance: BigInteger,
        jettonWallet: String,
        jettonBalance: BigInteger,
    ): Pair<String, Triple<TonToken, BigDecimal, String>> = address to Triple(jetton, amount, ownerAddress)
}
