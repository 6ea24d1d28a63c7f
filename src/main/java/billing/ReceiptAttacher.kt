package billing

import io.reactivex.rxjava3.functions.Function
import purchases.PurchaseReceipt

/** Pairs a purchase check's answer with the receipt it was about, so the caller knows which purchase is (un)paid. */
class ReceiptAttacher(private val receipt: PurchaseReceipt) : Function<Boolean, Pair<PurchaseReceipt, Boolean>> {
    override fun apply(paid: Boolean): Pair<PurchaseReceipt, Boolean> = Pair(receipt, paid)
}
