package app.exchange.model

/**
 * A way to pay a buy provider, as BuyRepository reads it from the offer's payment method codes
 * ("card" gives VISA and MASTERCARD, "sepa_bank_transfer" SEPA ...). The order is the one the
 * first commit's exchange.preview.ItemMapper (toItem) maps to the icons by ordinal: MASTERCARD the
 * first icon, VISA the second, ... BANK_TRANSFER the bank transfer row with its image. The code
 * names no method for the third (Apple Pay) and the eleventh (bank) icons, and no offer code gives them.
 */
enum class PaymentMethod {
    MASTERCARD,
    VISA,
    APPLE_PAY,
    SIMPLEX,
    SEPA,
    GOOGLE_PAY,
    IDEAL,
    BPAY,
    INTERAC,
    POLI,
    BANK,
    BANK_TRANSFER,
}
