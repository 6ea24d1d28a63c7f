package app.doge.entity

import java.math.BigInteger

data class DbDogeTransactionEntity(
    val transactionHash: String = "",
    val credentialId: Int = 0,
    val addressType: String = "",
    val value: BigInteger = BigInteger.ZERO,
    val date: Long = 0,
    val addressFrom: String = "",
    val addressTo: String = "",
    val fee: BigInteger = BigInteger.ZERO,
    val confirmations: BigInteger = BigInteger.ZERO,
    val typeTx: Int = 0,
    val walletId: String = ""
)
