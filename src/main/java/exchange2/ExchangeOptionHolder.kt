package exchange2

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.BindingModel
import databinding.ExchangeOptionCardBinding

/** Holder of an exchange option card (BaseExchangeOptionModel casts its binding to ExchangeOptionCardBinding). */
internal class ExchangeOptionHolder : BindingModel() {

    override fun inflateBinding(view: View): ViewBinding = ExchangeOptionCardBinding.bind(view)
}
