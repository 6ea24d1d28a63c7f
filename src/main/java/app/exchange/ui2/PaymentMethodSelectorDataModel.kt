/*
 * Wraps one payment method for the selector list, with equality, hash and text all taken from that
 * method alone.
 */
package app.exchange.ui2

class PaymentMethodSelectorDataModel(val paymentMethod: PaymentMethod){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodSelectorDataModel) return false

        // The code objects compare by identity, and BANK_TRANSFER compares by its image, so two
        // wrappers are equal exactly when their methods are.
        if (paymentMethod != other.paymentMethod) return false

        return true
    }

    override fun hashCode(): Int {
        return paymentMethod.hashCode()
    }

    override fun toString(): String {
        return "PaymentMethodSelectorDataModel(paymentMethod=$paymentMethod)"
    }
}
