package app.cylevan

/**
 * A command the sheet acts on; [kind] 0: the model's close command closes the sheet (CyleVanDialog), as a back press.
 */
internal class CommandCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (target as CyleVanDialog).requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
