package products

/** A product of the store, by its store id. */
data class ProductDetails(val productId: String)
