package app.alertdetails

import resources.ResourcesRepository
import java.math.BigDecimal

/** The texts of an alert's detail rows, and the target price written in fiat. */
class AlertItemsMapper(
    val resources: ResourcesRepository,
    val fiatFormatter: (BigDecimal) -> String,
)
