package swap

/**
 * The swap's network-fee source, handed to the swap model (swap.SwapViewModel) and the exchange's price stores
 * (swap.DetailStore, swap.ListStore); the DEX graph hands it in as its fee use case (swap.FeeSource).
 */
interface PricingSource {
    /** The fee level step (swap.FeeDescriptionMapper). */
    val quoteProvider: FeeQuoteProvider
}
