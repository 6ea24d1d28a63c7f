package app.navigation

import androidx.appcompat.app.AlertDialog
import app.exchangedetails.presentation.ExchangeDetailsFragment
import io.noone.androidwallet.R

/** A screen's step on its model's menu events ([tag]: its maker's number). 3: the exchange details screen shows its model's error. */
class MenuActionHandler(private val owner: Any, private val tag: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) = when (tag) {
        3 -> (owner as ExchangeDetailsFragment<*, *>).let {
            AlertDialog.Builder(it.requireContext()).setMessage(R.string.default_error).setPositiveButton(android.R.string.ok, null).show()
            Unit
        }
        else -> throw IllegalArgumentException("MenuActionHandler tag $tag")
    }
}
