package app.exchange.ui2

import app.media.ImageUrls

/**
 * Each method carries an integer code; codes need not be unique, since PaymentMethodCode11 and
 * BANK_TRANSFER both use 11, so comparing by code cannot tell them apart.
 */
sealed class PaymentMethod(@JvmField val code: Int) {
    /**
     * The offer's payment method this row stands for, the reverse of exchange.preview.ItemMapper's toItem: code n is the
     * n-th method of app.exchange.model.PaymentMethod, the bank transfer row its last (app.navigation.ConsumerFunction
     * keeps the providers that accept it).
     */
    val type: app.exchange.model.PaymentMethod
        get() = if (this is BANK_TRANSFER) app.exchange.model.PaymentMethod.BANK_TRANSFER
        else app.exchange.model.PaymentMethod.entries[code - 1]

    object PaymentMethodCode10 : PaymentMethod(10)
    object PaymentMethodCode5 : PaymentMethod(5)
    object PaymentMethodCode2 : PaymentMethod(2)
    object PaymentMethodCode9 : PaymentMethod(9)
    object PaymentMethodCode4 : PaymentMethod(4)
    object PaymentMethodCode11 : PaymentMethod(11)
    object PaymentMethodCode6 : PaymentMethod(6)
    object PaymentMethodCode3 : PaymentMethod(3)
    object PaymentMethodCode1: PaymentMethod(1)
    object PaymentMethodCode7: PaymentMethod(7)
    object PaymentMethodCode8: PaymentMethod(8)
    /**
     * Unlike the objects, this is a data class, so two instances are equal only when their image
     * values are equal.
     */
    data class BANK_TRANSFER(val image: ImageUrls? = null) : PaymentMethod(11)
}
