package app.session

import app.list.ListViewModel
import io.reactivex.rxjava3.functions.Consumer

/** Steps run on a loaded value; [kind] picks which. Kind 11: a list load's rows set the list model's empty flag. */
class SessionCallbacks(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            11 -> (target as ListViewModel).empty.accept((value as List<*>).isEmpty())
            else -> throw IllegalArgumentException("no step of kind $kind")
        }
    }
}
