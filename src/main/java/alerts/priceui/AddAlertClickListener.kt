/*
 * Handles a click by launching, in the view model's own scope, the coroutine that posts an
 * asset-selected builder event.
 */
package alerts.priceui

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AddAlertClickListener(private val fragment: PriceAlertsFragment) : View.OnClickListener {
  override fun onClick(view: View) {
    fragment.requireViewModel().let {model ->
      model.viewModelScope.launch {
        AddNewAlertCoroutine(model)
      }
    }
  }
}
