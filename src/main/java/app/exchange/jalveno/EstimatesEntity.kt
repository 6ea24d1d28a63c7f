package app.exchange.jalveno

/**
 * The exchange service's estimates for a swap, one per option; SwitchFunction kind 4 picks the rate
 * type of the successful one, else of the out-of-range one, else of the first (as FeeSuggestionMapper does).
 */
class EstimatesEntity(val items: List<Item>) {
    /** One option's estimate. */
    class Item(val options: FeeEstimate)
}
