package app.model

import java.math.BigInteger

/**
 * Token asset object of Cardano
 *
 * @param index index in the wallet
 * @param asset asset
 * @param addressType address type
 * @param balance balance of the token
 * @param name asset full name
 * @param shortName asset short name
 * @param decimals balance decimal places
 * @param alias asset alias
 * @param timestamp timestamp
 * @param status status of this token asset
 * @param lightIconUrl light icon url
 * @param darkIconUrl dark icon url
 * @param assetId asset identifier
 * @param walletId identifier of user's wallet
 * */

class CardanoToken @JvmOverloads constructor (
    val index: Int,
    val asset: String,
    val addressType: String,
    val balance: BigInteger,
    val name: String,
    val shortName: String,
    val decimals: Int,
    val alias: String,
    val timestamp: Long,
    val status: Int,
    val lightIconUrl: String,
    val darkIconUrl: String,
    val assetId: String,
    val walletId: String
)
