package validation

/** How many integer ([inputLimit]) and fraction ([integerLimit]) digits an amount input keeps (normalizeDecimal's two limits). */
data class ValidationParams(val inputLimit: Int, val integerLimit: Int)
