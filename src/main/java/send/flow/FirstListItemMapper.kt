/*
 * Returns the first Asset of a list; empty lists throw NoSuchElementException.
 */
package send.flow

import app.asset4.Asset
import functions.Function

object FirstListItemMapper : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return (t as List<*>).first() as Asset
    }
}
