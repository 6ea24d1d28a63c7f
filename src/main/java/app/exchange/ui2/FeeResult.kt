package app.exchange.ui2

import app.list.Typed

/** View types of a provider's payment method list: a method's logo, or a bank transfer with its own image. */
enum class FeeResult(private val viewType: Int) : Typed {
    LOGO(0),
    BANK_TRANSFER(1);

    override fun getType(): Int = viewType
}
