/*
 * Shows a dialog whose message text and two buttons are driven by an injected presenter.
 * onPreCreate gets or creates a component for this fragment and injects the presenter.
 * providePresentationModel hands that presenter to the base class, and bindPresenter connects
 * presenter commands to the views and button clicks to presenter actions. onDestroy releases the
 * component before the base teardown runs.
 */
package lanrifen

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

import app.base.ViewBindingDialogFragment
import app.meta.Lazies
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.bindTo
import com.jakewharton.rxbinding4.view.clicks
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.DialogLanriFenBinding
import javax.inject.Inject
import lanrifen.di.LanriFenComponent

class LanriFenDialog : ViewBindingDialogFragment<PresentationModel, DialogLanriFenBinding>(R.layout.dialog_tokens_alert) {

    @Inject
    lateinit var lanriFenPm: LanriFenPresenter

    /**
     * Evaluated on first access; it is null when the dialog is not a BottomSheetDialog or has no
     * bottom sheet view.
     */
    private val layout by Lazies.create {
        (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
    }

    override fun bindPresenter(pm: PresentationModel) {
        // The cast assumes providePresenter returned a LanriFenPresenter; binding must already
        // exist, otherwise the non-null assertion throws.
        with(pm as LanriFenPresenter) {
            (binding!! as DialogLanriFenBinding).apply {
                messageText bindTo { message.text = it }
                // The qualified receiver makes the call target the fragment from inside the
                // binding scope.
                dismissEvent bindTo { this@LanriFenDialog.dismiss() }
                // Clicks only feed the presenter's actions; the presenter decides when to dismiss.
                firstButton.clicks() bindTo firstButtonState
                secondButton.clicks() bindTo secondButtonState
            }
        }
    }

    override fun createBindingFactory(): (View) -> DialogLanriFenBinding =
        DialogLanriFenBinding::bind

    override fun onPreCreate() {
        // If getOrCreate yields null, inject is skipped and lanriFenPm stays uninitialized, so
        // reading it later throws.
        App.componentManager.getOrCreate(this) { LanriFenComponent.create(this) }?.inject(this)
    }

    /**
     * Relies on onPreCreate having already injected lanriFenPm.
     */
    override fun providePresentationModel(): PresentationModel = lanriFenPm

    override fun onDestroy() {
        // Releasing before super.onDestroy lets the component keyed by this fragment be dropped
        // while the fragment still exists.
        App.componentManager.release(this)
        super.onDestroy()
    }
}
