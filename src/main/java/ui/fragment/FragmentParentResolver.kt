package ui.fragment

import androidx.fragment.app.Fragment
import filter.MessageRouter

/**
 * Return the parent fragment if the value is a [Fragment] that has one.
 * Otherwise, return the fragment's activity; anything that is not a [Fragment] has no parent.
 */
class FragmentParentResolver(fragment: Fragment) : MessageRouter(fragment) {

    /**
     * A nested fragment resolves to its parent fragment; a top-level one to its activity, which is
     * null when detached.
     */
    override fun getNext(target: Any?): Any? =
        when (target) {
            is Fragment -> target.parentFragment ?: target.activity
            else -> null
        }
}
