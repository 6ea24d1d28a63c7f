package app.transaction.preview

/**
 * What the transaction preview screen shows of its model's states; [kind] picks the branch and the
 * target it casts to. Kind 0: the screen's title (TxDetailsFragment).
 */
class TxDetailsObservers(private val target: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            (target as TxDetailsFragment).binding.toolbar.title.text = value as String
            Unit
        }
        else -> throw IllegalArgumentException("TxDetailsObservers: unknown kind $kind")
    }
}
