package app.model

import java.math.BigInteger

/**
 * Transaction summary for Cardano token
 *
 * @param transactionHash transaction hash
 * @param value transaction value in smallest unit of blockchain asset
 * @param adaValue ADA value
 * @param coinName coin name
 * @param type transaction type
 * @param addressFrom sender address
 * @param addressTo receiver address
 * @param timestamp transaction date as the timestamp
 * @param fee transaction fee
 * @param confirmations number of confirmations
 * @param index transaction index in list of transactions
 * @param status status in the blockchain
 * @param asset asset
 * @param policyId asset policy id
 * @param assetName asset name
 * @param lightIconUrl URL of light icon
 * @param darkIconUrl URL of dark icon
 * @param walletId identifier of user's wallet
 * @param assetId asset identifier of transaction
 * */
class TokenTransactionSummary(
    val transactionHash: String = "",
    val type: Int = 0,
    val asset: String = "",
    val policyId: String = "",
    val assetName: String = "",
    val value: BigInteger = BigInteger.ZERO,
    val adaValue: BigInteger = BigInteger.ZERO,
    val coinName: String = "",
    val timestamp: Long = 0,
    val addressFrom: String = "",
    val addressTo: String = "",
    val fee: BigInteger = BigInteger.ZERO,
    val confirmations: BigInteger = BigInteger.ZERO,
    val status: Int = 0,
    val index: Int = 0,
    val lightIconUrl: String = "",
    val darkIconUrl: String = "",
    val walletId: String = "",
    val assetId: String = ""
)
