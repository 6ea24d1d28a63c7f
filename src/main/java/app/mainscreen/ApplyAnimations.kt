/*
 * Casts the argument to a FragmentTransaction and sets its enter, exit, pop-enter and pop-exit
 * slide animations, returning the transaction; any other argument type throws.
 */
package app.mainscreen

import androidx.fragment.app.FragmentTransaction
import io.noone.androidwallet.R

class ApplyAnimations : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return (param as FragmentTransaction).setCustomAnimations(
            R.anim.slide_in_end,
            R.anim.slide_out_end,
            R.anim.slide_in_start,
            R.anim.slide_out_start
        )
    }
}
