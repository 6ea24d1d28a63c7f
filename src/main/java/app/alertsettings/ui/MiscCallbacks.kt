package app.alertsettings.ui

/** One callback per kind. Kind 1 (an alert chosen): the chosen value itself. */
class MiscCallbacks(private val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        1 -> value!!
        else -> throw IllegalArgumentException("MiscCallbacks kind $kind")
    }
}
