/*
 * Converts an exchange-model payment method into the UI's PaymentMethod by position: the first
 * eleven constants become the numbered codes, and the twelfth becomes a bank transfer built with
 * the given image URLs.
 */
package exchange.preview

import app.exchange.model.PaymentMethod as AvailablePaymentMethod
import app.media.ImageUrls
import app.exchange.ui2.PaymentMethod
import app.exchange.ui2.PaymentMethod.BANK_TRANSFER as BankTransfer
import app.exchange.ui2.PaymentMethod.PaymentMethodCode1
import app.exchange.ui2.PaymentMethod.PaymentMethodCode2
import app.exchange.ui2.PaymentMethod.PaymentMethodCode3
import app.exchange.ui2.PaymentMethod.PaymentMethodCode4
import app.exchange.ui2.PaymentMethod.PaymentMethodCode5
import app.exchange.ui2.PaymentMethod.PaymentMethodCode6
import app.exchange.ui2.PaymentMethod.PaymentMethodCode7
import app.exchange.ui2.PaymentMethod.PaymentMethodCode8
import app.exchange.ui2.PaymentMethod.PaymentMethodCode9
import app.exchange.ui2.PaymentMethod.PaymentMethodCode10
import app.exchange.ui2.PaymentMethod.PaymentMethodCode11

/**
 * Maps by enum ordinal, not by name, so reordering or inserting AvailablePaymentMethod constants
 * silently changes the result. Only ordinal 11 carries the icon.
 */
fun AvailablePaymentMethod.toItem(paymentEntity: ImageUrls?): PaymentMethod {
    // The numbered code is always one above the ordinal; for example, ordinal 4 gives
    // PaymentMethodCode5. paymentEntity, which may be null, is passed on only in the bank-transfer
    // branch.
    return when (ordinal) {
        0 -> PaymentMethodCode1
        1 -> PaymentMethodCode2
        2 -> PaymentMethodCode3
        3 -> PaymentMethodCode4
        4 -> PaymentMethodCode5
        5 -> PaymentMethodCode6
        6 -> PaymentMethodCode7
        7 -> PaymentMethodCode8
        8 -> PaymentMethodCode9
        9 -> PaymentMethodCode10
        // Ordinal 10 gives the last numbered code; the next ordinal is the bank transfer.
        10 -> PaymentMethodCode11
        // Any ordinal above 11 throws NoWhenBranchMatchedException.
        11 -> BankTransfer(paymentEntity)
        else -> throw NoWhenBranchMatchedException()
    }
}
