package app.ui

import app.bundle.StringUtils
import app.wallet10.Wallet

/** Shared mapping function; [kind] selects the mapping applied to the argument. */
class MapperFunction(val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 0 only checks that the value is a Float and yields Unit; other kinds map the value to a
     * string.
     */
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                (value as Float).toFloat()
                Unit
            }
            1 -> StringUtils.normalize(value as String)
            else -> (value as Wallet).displayName
        }
}
