package app.fee4

/**
 * Groups a fee level with its calculation result and the display description.
 */
data class FeeDetails(
    val fee: FeeLevelHolder,
    val feeAmount: CalculationResult<FeeAmount>,
    val description: FeeDescription
)
