package app.extensions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** Sets the fragment's arguments from key/value pairs (replacing any it had) and returns it. */
fun <T : Fragment> T.withArgs(vararg pairs: Pair<String, Any?>): T = apply {
    arguments = bundleOf(*pairs)
}
