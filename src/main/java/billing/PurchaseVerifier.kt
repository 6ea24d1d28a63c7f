package billing

import purchases.PurchaseReceipt

/**
 * Checks a purchase with the store before the app counts it: true only when the store answers that [PurchaseReceipt]
 * is paid. Used by the receipt checks of payment.RequestHandler (kind 1) and app.bits.WalletViewMapper.
 */
interface PurchaseVerifier {
    suspend fun verify(receipt: PurchaseReceipt): Boolean
}
