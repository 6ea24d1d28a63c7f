package app.model

import java.math.BigInteger

/**
 * Transaction for Cardano
 *
 * @param transactionHash transaction hash
 * @param value transaction value in smallest unit of blockchain asset
 * @param type transaction type
 * @param addressType address type
 * @param addressFrom sender address
 * @param addressTo receiver address
 * @param timestamp transaction date as the timestamp
 * @param fee transaction fee in smallest unit of blockchain asset
 * @param confirmations number of confirmations
 * @param index transaction index in list of transactions
 * @param stakePoolId identifier of stake pool used in this transaction
 * @param walletId identifier of user's wallet
 * */

class AdaTransaction(
    val transactionHash: String="",
    val type: Int=0,
    val addressType: String="",
    val value: BigInteger=BigInteger.ZERO,
    val timestamp: Long=0L,
    val addressFrom: String="",
    val addressTo: String="",
    val fee: BigInteger=BigInteger.ZERO,
    val confirmations: BigInteger=BigInteger.ZERO,
    val index: Int=-1,
    val stakePoolId: String="",
    val walletId: String=""
)
