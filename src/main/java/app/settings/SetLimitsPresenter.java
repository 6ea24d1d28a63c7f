/*
 * Binds a presenter to a SetLimitsViewModel; the nested Factory creates presenters without
 * arguments.
 */
package app.settings;

import io.noone.androidwallet.ui.settings.limits.limitsset.SetLimitsViewModel;

public interface SetLimitsPresenter {

    void bind(SetLimitsViewModel viewModel);

    interface Factory {

        SetLimitsPresenter create();
    }
}
