/*
 * Holds a token's raw balance on one chain with its decimals, contract and owning wallet, as
 * read-only values without behaviour.
 */
package wallet.assets

import java.math.BigInteger

class TokenBalance(
    val chainId: Int,
    val contractAddress: String,
    val balance: BigInteger,
    val decimals: Int,
    val name: String,
    val shortName: String,
    val sortOrder: Int,
    val timestamp: Long,
    val assetId: String,
    val walletAddress: String?,
    val parentWalletId: String,
    val tokenContractCode: String
)
