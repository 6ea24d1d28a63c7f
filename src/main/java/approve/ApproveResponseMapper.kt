package approve

import app.exchange.jalveno.ApproveEntity
import app.sybevia.TxEstimateResponse
import java.math.BigDecimal

/** The DEX approve-call answer as an entity, its numbers parsed from their decimal strings (DexRepository.getApproveTransaction). */
class ApproveResponseMapper {
    fun map(response: TxEstimateResponse): ApproveEntity =
        ApproveEntity(response.calldata, BigDecimal(response.gasPrice), response.to, BigDecimal(response.estimateGas))
}
