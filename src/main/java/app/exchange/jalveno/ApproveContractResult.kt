/*
 * Records an approve's wallet, transaction hash and the nonce it used.
 */
package app.exchange.jalveno

import app.wallet10.Wallet
import java.math.BigInteger

data class ApproveContractResult(
    val approveWallet: Wallet,
    val txHash: String,
    val usedNonce: BigInteger
)
