package app.details.model

import java.math.BigDecimal

/** A details request: the item [id], and whether it loads the default set or a custom one up to [limit] (app.fee.FeeScreenBinder kind 4). */
data class DetailsModel(val id: String, val isDefault: Boolean, val limit: BigDecimal)
