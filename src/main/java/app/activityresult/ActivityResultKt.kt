package app.activityresult

import app.cardano.TxUtxoMerger
import app.ui.factory.BaseViewModelFragment
import d.e_2

/**
 * Registers with the fragment's result registry, so it must be called before the fragment is
 * created, not later.
 */
internal fun BaseViewModelFragment<*>.registerResultLauncher(
	onSuccess: () -> Unit,
	onFailure: () -> Unit
) = registerForActivityResult(e_2(), TxUtxoMerger(onSuccess, onFailure))
