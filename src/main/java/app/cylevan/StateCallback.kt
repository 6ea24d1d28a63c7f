package app.cylevan

/**
 * A state the sheet shows; [kind] 0: while the model's sending flag is set, the sheet (CyleVanDialog) takes its sending
 * look (ViewActionMapper kind 0).
 */
internal class StateCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value as Boolean) ViewActionMapper(target, 0).invoke(value)
        }
    }
}
