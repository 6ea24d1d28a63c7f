package limitsmodel

import java.math.BigDecimal
import limitrequest.LimitsRequest

/** The answer to a [LimitsRequest]: the daily send limit in force (SetLimitsViewModel.limitsState). */
data class Limits(val request: LimitsRequest, val limit: BigDecimal)
