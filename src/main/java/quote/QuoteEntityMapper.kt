package quote

import app.exchange.jalveno.QuoteEntity
import app.sybevia.QuoteResponse
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The DEX quote answer as an entity (DexRepository.getSwapQuote): amounts parsed from their strings,
 * an absent number read as zero and absent text as empty; proposePriority stays null when not sent.
 */
class QuoteEntityMapper {
    fun map(response: QuoteResponse): QuoteEntity = QuoteEntity(
        response.amount.toDecimal(),
        response.amountOutTotal.toDecimal(),
        response.estimateGasTotal.toDecimal(),
        response.tokenIn.orEmpty(),
        response.tokenOut.orEmpty(),
        response.gasPrice.toDecimal(),
        response.feeRecipientAmount?.let { BigInteger(it) } ?: BigInteger.ZERO,
        response.calldata.orEmpty(),
        response.to.orEmpty(),
        response.proposePriority?.let { BigDecimal(it) },
        response.amountOutTotalWithSlippage.toDecimal(),
    )

    private fun String?.toDecimal(): BigDecimal = this?.let { BigDecimal(it) } ?: BigDecimal.ZERO
}
