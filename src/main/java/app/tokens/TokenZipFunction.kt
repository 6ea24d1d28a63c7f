package app.tokens

import app.solana.transfer.SolSplTransferCriteria
import app.transaction4.FeeOption
import fee.FeeLevel
import io.reactivex.rxjava3.functions.Function3
import java.math.BigInteger

/**
 * The SPL token send of [criteria] at the network's current fee, once the token covers the amount and the account's
 * SOL (lamports) covers the fee; otherwise the send fails (app.text.CriteriaRouter).
 */
class TokenZipFunction(private val criteria: SolSplTransferCriteria) : Function3<BigInteger, BigInteger, FeeLevel, SolSplTransferCriteria> {
    override fun apply(balance: BigInteger, fee: BigInteger, level: FeeLevel): SolSplTransferCriteria {
        val token = criteria.sendWallet
        if (token.availableBalance < criteria.sendAmount.scaleByPowerOfTen(token.decimals).toBigInteger())
            throw IllegalArgumentException("Not enough ${token.shortName} for the amount")
        if (balance < fee) throw IllegalArgumentException("Not enough SOL for the fee")
        return SolSplTransferCriteria(token, criteria.sendAmount, criteria.receiveAddress, FeeOption(0, fee, level))
    }
}
