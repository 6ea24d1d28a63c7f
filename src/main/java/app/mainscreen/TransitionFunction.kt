/*
 * For kind 0 it sets the four slide animations on a FragmentTransaction and returns it. For any
 * other kind the argument must be a BigDecimal, whose value is ignored, and a new PricePlaceholder
 * is returned.
 */
package app.mainscreen

import androidx.fragment.app.FragmentTransaction
import app.price.PricePlaceholder
import io.noone.androidwallet.R
import java.math.BigDecimal

class TransitionFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> (param as FragmentTransaction).setCustomAnimations(
                R.anim.slide_in_end,
                R.anim.slide_out_end,
                R.anim.slide_in_start,
                R.anim.slide_out_start
            )
            else -> {
                param as BigDecimal
                PricePlaceholder()
            }
        }
    }
}
