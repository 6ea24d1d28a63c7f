/*
 * Shows the fee screen on top of the send screen, using a FeeScreenPm as its presenter. Arguments
 * written by newInstance supply the entry point. onPreCreate injects the presenter, and
 * createPresenter then returns it. Once the state is bound, a chosen fee is handed to the
 * SendFragment found by its class-name tag, and the screen closes.
 */
package app.fee

import android.view.View
import app.extensions.withArgs as withArguments
import app.bundle.IntBundleValue
import me.dmdev.rxpm.PresentationModel as ActionUtils
import app.di.FeeComponentFactory
import app.state.EntryPoint
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ScreenFeeBinding

class FeeScreenFragment2 : FeeCallback() {

    /**
     * This must be set by the injection in onPreCreate before createPresenter reads it. Otherwise
     * lateinit access throws.
     */
    lateinit var feePm: FeeScreenPm

    override fun createBindingFactory(): (View) -> ScreenFeeBinding {
        return ScreenFeeBinding::bind
    }

    /**
     * This reads the ordinal that newInstance stores under the same key.
     */
    private val entryPoint: Int by IntBundleValue("args_entry_point_fee_screen")

    override fun onPreCreate() {
        val feeComponent = App.componentFor(this, FeeComponentFactory(this, 1))
        feeComponent?.inject(this)
    }

    override fun bindState(presenter: FeePresenter) {
        (binding!! as ScreenFeeBinding).secondText.setText(R.string.available_balance)
        // The label text is set before the shared binding runs.
        super.bindState(presenter)
        // The chosen fee goes back to the send screen this one was opened over, and the screen closes as its back button does.
        observe(presenter.transactionFeeMapper) { event ->
            (parentFragmentManager.findFragmentByTag(app.exchange4.SendFragment::class.java.name) as? app.exchange4.SendFragment)
                ?.onFeeSelected((event as app.feedetails.FeeDetailsContract.FeeEvent).fee)
            // The screen closes even when no SendFragment with that tag is found, because the safe
            // call only skips the hand-off.
            presenter.uiEvents.accept(app.event.UiEvent.Back)
        }
    }

    companion object {
        fun newInstance(entryPoint: EntryPoint): FeeScreenFragment2 {
            val fragment: FeeScreenFragment2 = FeeScreenFragment2()
            // The entry point travels as its ordinal, so reordering EntryPoint changes what stored
            // arguments mean.
            val pairs = arrayOf(Pair("args_entry_point_fee_screen", entryPoint.ordinal))
            fragment.withArguments(*pairs)
            return fragment
        }
    }

    override fun createPresenter(): ActionUtils {
        return feePm
    }
}
