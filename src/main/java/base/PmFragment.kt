package base

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import app.base.KeyboardAwareFragment
import app.event.UiEvent
import messages.Message
import me.dmdev.rxpm.bindTo
import ui.fragment.FragmentParentResolver

/**
 * Base of the screens written against a [BasePresentationModel] with the binding type first (the addresses list): the
 * binding made by [viewBindingFactory], the model bound in [onBindPresentationModel] each time the screen shows. The
 * model's back action closes the screen (UiEvent.Back to the navigation); its messages show as a toast or open the share sheet.
 */
abstract class PmFragment<VB : ViewBinding, PM : BasePresentationModel>(@LayoutRes layoutId: Int) :
    KeyboardAwareFragment<PM, VB>(layoutId) {

    abstract fun viewBindingFactory(): (View) -> VB

    abstract override fun onBindPresentationModel(pm: PM)

    final override fun createBindingFactory(): (View) -> VB = viewBindingFactory()

    final override fun bindPresenter(pm: PM) {
        onBindPresentationModel(pm)
        pm.untilUnbind.add(pm.backAction.observable.subscribe { FragmentParentResolver(this).dispatch(UiEvent.Back) })
        pm.messageCommand bindTo { message ->
            when (message) {
                is Message.ShowMessage -> Toast.makeText(requireContext(), message.text, Toast.LENGTH_SHORT).show()
                is Message.ShareText -> startActivity(Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message.text), null))
            }
        }
    }
}
