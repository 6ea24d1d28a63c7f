/*
 * Returns a suspend block that loads the support email and yields that result.
 */
package app.elneren.confirm

import kotlinx.coroutines.CoroutineScope

internal fun ContactSupportCoroutine(
    presenter: WpConfirmViewModel
): suspend CoroutineScope.() -> Any? = {
    presenter.supportEmailProvider.loadSupportEmail()
}
