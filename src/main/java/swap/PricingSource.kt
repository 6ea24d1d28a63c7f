package swap

/** The swap model's fee source under the name swap.SwapViewModel gives it (swap.FeeSource). */
typealias PricingSource = FeeSource
