package app.support

/** Gives the id it was made with (app.exchange.ui.WalletFlowMapper's id form, kind 12). */
class SupportFunctions(private val id: String, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        12 -> id
        else -> throw IllegalStateException("SupportFunctions has no step of kind $kind")
    }
}
