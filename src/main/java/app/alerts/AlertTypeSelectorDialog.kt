/*
 * Shows a bottom sheet for choosing an alert type, driven by an AlertSelectorViewModel.
 * onPreCreate builds the model, and providePresentationModel hands it to the base fragment.
 * bindPresenter then sends taps on the price and balance rows into the model's streams. The close
 * button dismisses the sheet through DialogClickListener.
 */
package app.alerts

import android.os.Bundle
import app.base.ViewBindingFragment
import app.analytics.ReceiveAnalytics
import me.dmdev.rxpm.bindTo
import com.jakewharton.rxbinding4.view.clicks
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.DialogAlertTypeSelectorBinding

class AlertTypeSelectorDialog : ViewBindingFragment<AlertSelectorViewModel, DialogAlertTypeSelectorBinding>(
    layoutResId = R.layout.dialog_alert_type_selector
) {

    /**
     * Set in onPreCreate. providePresentationModel reads it, so reading it before onPreCreate runs
     * throws, as with any lateinit.
     */
    lateinit var pm: AlertSelectorViewModel

    override fun createBindingFactory(): (android.view.View) -> DialogAlertTypeSelectorBinding {
        return DialogAlertTypeSelectorBinding::bind
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Mode 0 makes DialogClickListener cast the caller back to this dialog and dismiss it.
            closeButton.setOnClickListener(
                DialogClickListener(
                    caller = this@AlertTypeSelectorDialog,

                    formatNumberWithCommas = 0
                )
            )

        }
    }

    override fun bindPresenter(pm: AlertSelectorViewModel) {
        val presenter = pm

        binding.run {

            // Each tap emits Unit into the model's price stream; the balance row below works the
            // same way.
            priceLayout.clicks().bindTo(presenter.priceStream)

            balanceLayout.clicks().bindTo(presenter.balanceStream)

            // A choice made closes the sheet; its event goes up to the activity with the model's uiEvents.
            presenter.navigate bindTo { dismiss() }
        }
    }

    override fun onPreCreate() {
        pm = AlertSelectorViewModel(App.appComponent.getAllWalletsUseCaseProvider.get(), ReceiveAnalytics(App.appComponent.analyticsTracker))
    }

    override fun providePresentationModel(): AlertSelectorViewModel {
        return pm
    }
}
