package naming

/** A screen model whose state holds a typed name (app.wallet5.WalletHelper kind 5 reads it, cleaned, as the phrase). */
interface NameModel {
    val state: State

    interface State {
        val name: Field
    }

    /** A text field's current value. */
    fun interface Field {
        fun value(): Any?
    }
}
