package app.wallet.litecoin

import app.bitcoin.LtcWallet
import java.math.BigInteger

class BalanceFetcher(
    private val owner: LtcSyncByAddressees,
    private val balance: BigInteger,
    private val config: LtcWallet,
) {
    /**
     * Returns the given balance unchanged whatever the estimation does.
     */
    suspend operator fun invoke(): BigInteger {
        // A failed estimation is ignored; the balance is returned either way.
        try {
            // The estimate is run only for its side effect; its result is discarded.
            owner.walletRepository.estimateTransaction(balance, BigInteger.ZERO, config.addressType)
        } catch (e: Exception) {
        }
        return balance
    }
}
