package app.wallet.id

import java.security.PrivilegedAction

/** The privileged lookup of AddressParser.loadClassByName: the named class, or null when it can't be loaded. */
class ClassLoadAction(private val name: String) : PrivilegedAction<Any?> {
    override fun run(): Any? = try {
        Class.forName(name)
    } catch (e: Exception) {
        null
    }
}
