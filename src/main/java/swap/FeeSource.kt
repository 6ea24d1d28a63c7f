package swap

/** The swap's fee source under the name the fee steps use (swap.PricingSource). */
typealias FeeSource = PricingSource
