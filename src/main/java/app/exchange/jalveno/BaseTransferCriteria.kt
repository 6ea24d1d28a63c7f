package app.exchange.jalveno

import java.math.BigDecimal

/**
 * What a swap quote states, at either rate: the pair, the amount sent, the amount received and the
 * network fee taken from it (JalvenoFloatPriceEntity, JalvenoFixedPriceEntity).
 */
abstract class BaseTransferCriteria(
    open val fromAsset: String,
    open val toAsset: String,
    open val networkFee: BigDecimal?,
    open val amountFrom: BigDecimal?,
    open val amountTo: BigDecimal?,
)
