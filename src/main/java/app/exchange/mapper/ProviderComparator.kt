package app.exchange.mapper

import app.exchange.ui2.PaymentMethod

/**
 * The order of the chosen provider's payment methods in its row (app.meta.SwitchingCallback's exchange rows sort
 * them with it): by the method's code, the order of the row's icons.
 */
class ProviderComparator : Comparator<PaymentMethod> {
    override fun compare(first: PaymentMethod, second: PaymentMethod): Int = first.code.compareTo(second.code)
}
