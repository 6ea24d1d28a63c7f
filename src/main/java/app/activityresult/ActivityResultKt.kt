/*
 * Registers a StartActivityForResult launcher on the fragment and sends its result to
 * SignInResultCallback with the success and failure handlers.
 */
package app.activityresult

import app.ui.factory.BaseViewModelFragment
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

internal fun BaseViewModelFragment<*, *>.registerResultLauncher(
	onSuccess: () -> Unit,
	onFailure: () -> Unit
) = registerForActivityResult(StartActivityForResult(), SignInResultCallback(onSuccess, onFailure))
