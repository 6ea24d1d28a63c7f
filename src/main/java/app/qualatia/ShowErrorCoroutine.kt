/*
 * Waits five seconds, then clears the view model's errorVisible flag.
 */
package app.qualatia

import io.noone.account_connect.ui.QualaTiaViewModel
import kotlinx.coroutines.delay

suspend fun showErrorCoroutine(viewModel: QualaTiaViewModel) {
    delay(5000)
    viewModel.errorVisible.value =  false
}
