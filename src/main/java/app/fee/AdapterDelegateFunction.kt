/*
 * Chooses its work by caseId: 0 binds the given view-binding view holder with an ActionHandler
 * made from that holder, and any other value runs prepareActivity on the given FragmentActivity
 * and returns it.
 */
package app.fee

import androidx.fragment.app.FragmentActivity
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import util.prepareActivity

class AdapterDelegateFunction(private val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (this.caseId) {
            0 -> (p1 as AdapterDelegateViewBindingViewHolder<*, *>).bind(ActionHandler(p1, 0))
            else -> {
                val activity = p1 as FragmentActivity
                prepareActivity(activity)
                activity
            }
        }
    }
}
