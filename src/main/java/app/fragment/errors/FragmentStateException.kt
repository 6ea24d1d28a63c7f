/*
 * Base unchecked exception that keeps a reference to the Fragment involved.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

abstract class FragmentStateException(
        val fragment: Fragment,
        message: String?) : RuntimeException(message)
