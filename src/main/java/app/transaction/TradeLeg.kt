package app.transaction

import app.media.ImageUrls
import common.Optional
import java.math.BigDecimal

/**
 * One side of an exchange order: amount and fee, the asset's symbol, images and id, its wallet key
 * ([asset]) and the on-chain hash once there is one.
 */
data class TradeLeg(
    val amount: BigDecimal,
    val fee: BigDecimal,
    val symbol: String,
    val assetImage: ImageUrls,
    val hash: Optional<String>,
    val icon: String,
    val asset: String
)
