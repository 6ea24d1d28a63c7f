package app.wallet.model

import java.math.BigInteger

/**
 * Swap transaction entity.
 *
 * @property hash Hash of the transaction
 * @property timestamp Timestamp
 * @property sendContract Sent asset contract
 * @property receiveContract Received asset contract
 * @property decimals Number of decimals
 * @property fee Swap fee
 * @property confirmations Number of confirmations
 * @property sendDecimals Sent asset decimals
 * @property receiveDecimals Received asset decimals
 * @property sendAmount Sent asset amount
 * @property receiveAmount Received asset amount
 * @property sendShortName Sent asset short name (symbol)
 * @property receiveShortName Received asset short name (symbol)
 * @property sendLightIconUrl URL for light theme sent token icon
 * @property sendDarkIconUrl URL for dark theme sent token icon
 * @property receiveLightIconUrl URL for light theme received token icon
 * @property receiveDarkIconUrl URL for dark theme received token icon
 * @property sendWalletId Sent wallet ID
 * @property receiveWalletId Received wallet ID
 * @property createdAt Timestamp of creation
 */
data class SwapTransaction(
    val hash: String,
    val timestamp: Long,
    val sendContract: String,
    val receiveContract: String,
    val decimals: Int,
    val fee: BigInteger,
    val confirmations: BigInteger,
    val sendDecimals: Int,
    val receiveDecimals: Int,
    val sendAmount: BigInteger,
    val receiveAmount: BigInteger,
    val sendShortName: String,
    val receiveShortName: String,
    val sendLightIconUrl: String,
    val sendDarkIconUrl: String,
    val receiveLightIconUrl: String,
    val receiveDarkIconUrl: String,
    val sendWalletId: String,
    val receiveWalletId: String,
    val createdAt: Long
)
