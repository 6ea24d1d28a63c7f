/*
 * Maps each payment method row to the drawable resource id for a light or dark look, and also
 * exposes a plain-function form that takes the method as its first argument. The icon is chosen in
 * a single `when` over the code objects, and each branch picks its variant by `isLight`.
 */
package app.exchange.ui2

import androidx.annotation.DrawableRes
import io.noone.androidwallet.R

@DrawableRes
fun PaymentMethod.iconRes(isLight: Boolean): Int {
    // The branches match the singleton objects by equality. A BANK_TRANSFER instance is a data
    // class, so it equals none of them even though its code is 11, and it falls through to `else`.
    return when(this) {
        PaymentMethod.PaymentMethodCode1 -> if(isLight) R.drawable.ic_master_card_light else R.drawable.ic_master_card_dark
        PaymentMethod.PaymentMethodCode2 -> if(isLight) R.drawable.ic_vies_card_light else R.drawable.ic_vies_card_dark
        PaymentMethod.PaymentMethodCode3 -> if(isLight) R.drawable.ic_apple_pay_light else R.drawable.ic_apple_pay_dark
        PaymentMethod.PaymentMethodCode4 -> if(isLight) R.drawable.ic_payment_plus else R.drawable.ic_payment_plus_dark
        PaymentMethod.PaymentMethodCode5 -> if(isLight) R.drawable.ic_faster_pay_light else R.drawable.ic_faster_payment_dark
        PaymentMethod.PaymentMethodCode6 -> if(isLight) R.drawable.ic_google_pay_light else R.drawable.ic_google_pay_dark
        PaymentMethod.PaymentMethodCode7 -> if(isLight) R.drawable.ic_jcb_card_light else R.drawable.ic_jcb_card_dark
        PaymentMethod.PaymentMethodCode8 -> if(isLight) R.drawable.ic_cirrus_light else R.drawable.ic_cirrus_dark
        PaymentMethod.PaymentMethodCode9 -> if(isLight) R.drawable.ic_payment_jcb else R.drawable.ic_payment_jcb_dark
        PaymentMethod.PaymentMethodCode10 -> if(isLight) R.drawable.ic_polar_light else R.drawable.ic_polar_dark
        PaymentMethod.PaymentMethodCode11 -> if(isLight) R.drawable.ic_bank_transfer_light else R.drawable.ic_bank_transfer_dark
        // No local drawable for other payment methods
        else -> 0
    }
}

/** The same drawable, called with the method as the first argument (a selected method shows its light variant). */
@DrawableRes
@JvmName("iconResOf")
fun iconRes(paymentMethod: PaymentMethod, isLight: Boolean): Int = paymentMethod.iconRes(isLight)
