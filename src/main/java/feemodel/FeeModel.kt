package feemodel

import java.math.BigDecimal

/** An asset's fee setting as its settings screen edits it: automatic, or a custom fee ([customFee]). */
data class FeeModel(
    val assetId: String,
    val isAutomatic: Boolean,
    val customFee: BigDecimal?,
)
