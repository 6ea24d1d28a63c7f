package app.bits

import io.reactivex.rxjava3.functions.Function
import products.ProductDetails
import purchases.PurchaseReceipt
import store.StoreViewModel

/**
 * One function per kind. Kind 4 (WalletViewMapper's store role): whether the store's purchases hold
 * the product (a receipt for its id).
 */
class ItemAction(private val kind: Int, private val product: ProductDetails, private val store: StoreViewModel) :
    Function<List<PurchaseReceipt>, Boolean> {
    override fun apply(purchases: List<PurchaseReceipt>): Boolean = when (kind) {
        4 -> purchases.any { it.productId == product.productId }
        else -> throw IllegalArgumentException("ItemAction kind $kind")
    }
}
