package app.exchange.model

/**
 * A way to pay a buy provider, as BuyRepository reads it from the offer's payment method codes
 * ("card" gives VISA and MASTERCARD, "sepa_bank_transfer" SEPA ...).
 */
enum class PaymentMethod {
    VISA,
    MASTERCARD,
    SIMPLEX,
    GOOGLE_PAY,
    IDEAL,
    BPAY,
    POLI,
    SEPA,
    INTERAC,
    BANK_TRANSFER,
}
