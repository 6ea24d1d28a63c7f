package app.ui.factory

import androidx.fragment.app.Fragment
import ui.fragment.FragmentParentResolver

/**
 * Builds, on first use, what a screen holds lazily; [kind] picks what.
 * 0: the message router of a [BaseViewModelFragment]: a message goes to the fragment, then to its
 * parent fragments, then to its activity, until one handles it.
 */
class SwitchingProvider(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> FragmentParentResolver(target as Fragment)
        else -> throw AssertionError(kind)
    }
}
