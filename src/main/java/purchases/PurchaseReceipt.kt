package purchases

/** A purchase the store reported: the product bought and the store's token for that purchase. */
data class PurchaseReceipt(val productId: String, val purchaseToken: String)
