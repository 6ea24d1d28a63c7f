/*
 * Routes a click by an integer mode. 0 dismisses an AlertTypeSelectorDialog, 1 launches
 * connectAccountCoroutine in the QualaTiaScreen view model's scope, and any other value calls
 * onSendClick on a MainCardViewHolder's listener.
 */
package app.alerts

import androidx.lifecycle.viewModelScope
import app.qualatia.connectAccountCoroutine
import app.ui.adapters.MainCardViewHolder
import io.noone.account_connect.ui.QualaTiaFragment as QualaTiaScreen
import kotlinx.coroutines.launch

class DialogClickListener(

    private val caller : Any,

    private val formatNumberWithCommas : Int,

    ) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View?) {

        // The caller must be the type the mode expects, or the cast throws ClassCastException.
        when (formatNumberWithCommas) {

            0 -> {

                (caller as AlertTypeSelectorDialog)

                    .dismiss()

            }

            1 -> {

                (caller as QualaTiaScreen)

                    .viewModel

                    .let { model -> model.viewModelScope.launch { connectAccountCoroutine(model) } }

            }

            else -> { (caller as MainCardViewHolder).listener.onSendClick() }

        }

    }
}
