package allowance

import app.exchange.jalveno.AllowanceEntity
import app.sybevia.AllowanceResponse
import java.math.BigDecimal

/** The DEX allowance answer as an entity: the remaining amount, sent as text, parsed whole (DexRepository.getAllowance). */
class AllowanceResponseMapper {
    fun map(response: AllowanceResponse): AllowanceEntity = AllowanceEntity(BigDecimal(response.remaining))
}
