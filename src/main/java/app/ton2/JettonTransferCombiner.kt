package app.ton2

import io.reactivex.rxjava3.functions.Function5
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The jetton send of [amount] of [jetton] to [ownerAddress] once the wallet's address, seqno, TON balance, the
 * receiver's jetton wallet and the sender's jetton balance are known (app.text.CriteriaRouter): the jetton balance must
 * cover the amount and the TON balance the value the transfer message carries (0.1 TON).
 */
class JettonTransferCombiner(
    private val amount: BigDecimal,
    private val jetton: TonToken,
    private val ownerAddress: String,
) : Function5<String, BigInteger, BigInteger, ByteArray, BigInteger, Triple<TonToken, BigDecimal, String>> {
    override fun apply(
        address: String,
        seqno: BigInteger,
        tonBalance: BigInteger,
        receiverJettonWallet: ByteArray,
        jettonBalance: BigInteger,
    ): Triple<TonToken, BigDecimal, String> {
        if (jettonBalance < amount.movePointRight(jetton.decimals).toBigInteger())
            throw IllegalArgumentException("Not enough ${jetton.shortName} for the amount")
        if (tonBalance < ATTACHED_VALUE) throw IllegalArgumentException("Not enough TON for the transfer's fee")
        return Triple(jetton, amount, ownerAddress)
    }

    private companion object {
        /** The nanotons a jetton transfer message carries to the jetton wallet. */
        val ATTACHED_VALUE: BigInteger = BigInteger.valueOf(100_000_000L)
    }
}
