package app.registry2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.fee.FeeViewModel

/**
 * Creates the requested view model over the fee screen's model (app.tron2.DeferredValueFactory kind 1):
 * the view model class takes the fee model as its one constructor argument.
 */
class ViewModelFactory(private val feeViewModel: FeeViewModel) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(FeeViewModel::class.java).newInstance(feeViewModel)
}
