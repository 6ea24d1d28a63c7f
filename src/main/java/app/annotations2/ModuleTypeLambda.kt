/*
 * One-argument function dispatching on kind. Kind 0 returns the module's array type of the
 * captured Builtins' element type. Other kinds bind the captured string at index 0 of a RowBinder.
 */
package app.annotations2

import app.descriptors.scopes.ScopeModule
import app.builtins.Builtins
import app.db.value.RowBinder
import kotlin.jvm.internal.Lambda

class ModuleTypeLambda(val value: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(m: Any?): Any? {
        when (kind) {
            0 -> {
                m as ScopeModule
                return m.builtIns().getArrayType((value as Builtins).elementType())
            }

            else -> {
                m as RowBinder
                m.bindString(0, value as String)
                return Unit
            }
        }
    }
}
