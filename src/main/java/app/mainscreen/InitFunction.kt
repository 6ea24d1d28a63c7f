/*
 * Casts the argument to a FragmentTransaction, runs applyScreenAnimations on it and returns that
 * same transaction.
 */
package app.mainscreen

import androidx.fragment.app.FragmentTransaction
import app.navigation.applyScreenAnimations

class InitFunction : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? =
        (param as FragmentTransaction).also { it.applyScreenAnimations() }
}
