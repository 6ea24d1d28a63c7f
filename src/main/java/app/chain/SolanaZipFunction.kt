package app.chain

import app.solana.transfer.SolTransferCriteria
import app.transaction4.FeeOption
import fee.FeeLevel
import io.reactivex.rxjava3.functions.Function3
import java.math.BigInteger

/**
 * The SOL send of [criteria] at the network's current fee (lamports per signature), once the account's balance
 * (lamports) covers the amount and that fee; otherwise the send fails (app.text.CriteriaRouter).
 */
class SolanaZipFunction(private val criteria: SolTransferCriteria) : Function3<BigInteger, BigInteger, FeeLevel, SolTransferCriteria> {
    override fun apply(balance: BigInteger, fee: BigInteger, level: FeeLevel): SolTransferCriteria {
        val amount = criteria.sendAmount.scaleByPowerOfTen(criteria.sendWallet.decimals).toBigInteger()
        if (balance < amount + fee) throw IllegalArgumentException("Not enough SOL for the amount and its fee")
        return SolTransferCriteria(criteria.sendWallet, criteria.sendAmount, criteria.receiveAddress, FeeOption(0, fee, level))
    }
}
