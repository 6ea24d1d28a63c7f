package quote

import app.exchange.jalveno.PriceEntity
import app.sybevia.PriceResponse
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The DEX price answer as an entity (DexRepository's QuoteMapper): amounts parsed from their
 * strings, an absent number read as zero and absent text as empty.
 */
class PriceEntityMapper {
    fun map(response: PriceResponse): PriceEntity = PriceEntity(
        response.amountOutTotal.toDecimal(),
        response.estimateGasTotal.toDecimal(),
        response.tokenIn.orEmpty(),
        response.tokenOut.orEmpty(),
        response.gasPrice.toDecimal(),
        response.feeRecipientAmount?.let { BigInteger(it) } ?: BigInteger.ZERO,
        response.amountOutTotalWithSlippage.toDecimal(),
    )

    private fun String?.toDecimal(): BigDecimal = this?.let { BigDecimal(it) } ?: BigDecimal.ZERO
}
