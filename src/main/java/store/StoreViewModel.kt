package store

import kotlinx.coroutines.flow.MutableStateFlow
import purchases.PurchaseReceipt

/**
 * The store screen: [purchaseFlow] holds the purchases the store has reported. No store is connected
 * here, so it stays empty and every product reads as not bought.
 */
class StoreViewModel {
    val purchaseFlow: MutableStateFlow<List<PurchaseReceipt>> = MutableStateFlow(emptyList())
}
