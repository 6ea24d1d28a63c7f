package app.alerts

import android.os.Bundle
import app.base.ViewBindingFragment
import app.navigation.MenuActionHandler
import app.navigation.ScreenActionHandler
import app.util.ActionUtils
import app.presentation.bindCommand
import app.presentation.bindEvents
import me.dmdev.rxpm.bindTo
import app.views.clicks
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.DialogAlertTypeSelectorBinding
import javax.inject.Inject

/**
 * Bottom-sheet dialog choosing between price and balance alerts.
 */
class AlertTypeSelectorDialog : ViewBindingFragment<AlertSelectorViewModel, DialogAlertTypeSelectorBinding>(
    layout = R.layout.dialog_alert_type_selector
) {

    @Inject
    lateinit var pm: AlertSelectorViewModel

    override fun createBindingFactory(): (android.view.View) -> DialogAlertTypeSelectorBinding {
        return DialogAlertTypeSelectorBinding::bind
    }

    /**
     * Component is released before super.onDestroy so injection state does not outlive the
     * fragment.
     */
    override fun onDestroy() {
        App.appComponent.releaseComponent(this)

        super.onDestroy()
    }

    /**
     * Theme makes the dialog render as a bottom sheet.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Mode zero means the listener casts its caller to this dialog and dismisses it.
            closeButton.setOnClickListener(
                DialogClickListener(
                    caller = this@AlertTypeSelectorDialog,

                    formatNumberWithCommas = 0
                )
            )

        }
    }

    /**
     * The cast assumes getPresenter returns an AlertSelectorViewModel; pm always is.
     */
    override fun bindItem(item: ActionUtils) {
        val presenter = item as AlertSelectorViewModel

        binding.run {

            // Clicks feed the view model streams; the view model decides whether anything happens.
            priceLayout.clicks().bindTo(presenter.priceStream)

            balanceLayout.clicks().bindTo(presenter.balanceStream)

            // Navigation and menu handlers share tag 2 for this screen.
            presenter.navigate.bindCommand(ScreenActionHandler(
                owner = this@AlertTypeSelectorDialog,

                tag = 2,
            ))
            presenter.menuCommand.bindEvents(MenuActionHandler(
                owner = this@AlertTypeSelectorDialog,

                tag = 2,
            ))
        }
    }

    /**
     * Injection must run before the presenter is requested, since pm is lateinit and would
     * otherwise throw on access.
     */
    override fun onPreCreate() {
        App.appComponent
            .obtainComponent(this, DefaultsSupplier(0))
            ?.inject(this)
    }

    override fun getPresenter(): ActionUtils {
        return pm
    }
}
