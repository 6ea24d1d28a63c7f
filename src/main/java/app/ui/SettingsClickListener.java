/*
 * Click handler that uses kind to choose both the target's type and the action. Kind 0 sends
 * SendAction to a chart holder's listener, kind 1 dismisses an image picker, and kind 2 turns the
 * limits toggle on. Any other kind records a security click analytic and then passes
 * SecuritySettingsClick to the settings view model.
 */
package app.ui;

import android.view.View;

import app.alerts2.DefaultAnalyticEvent;
import app.analytics.SettingsAnalytics;
import app.domain.interactors.PriceAlertAnalyticsTracker;
import app.event.UiEvent;
import app.settings.ui.PasswordStrengthViewHolder;
import app.wallet10.TransactionAction;
import dialogs.ImagePickerDialog;
import io.noone.androidwallet.ui.settings.BaseSettingsViewModel;
import io.noone.androidwallet.ui.settings.limits.LimitsFragment;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingsClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((BalanceItemAdapter.ChartViewHolder) this.target).listener.onAction(TransactionAction.SendAction.instance);
                return;
            case 1:
                ((ImagePickerDialog) this.target).dismiss();
                return;
            case 2:
                ((LimitsFragment) this.target).getViewModel().onToggleClick(true);
                return;
            default:
                PasswordStrengthViewHolder passwordStrengthViewHolder = (PasswordStrengthViewHolder) this.target;
                BaseSettingsViewModel settingsViewModel = passwordStrengthViewHolder.listener.getViewModel();
                SettingsAnalytics callbackAdapter = settingsViewModel.getAnalytics();
                // The analytics object's target is cast to PriceAlertAnalyticsTracker, so this
                // path throws ClassCastException unless that exact tracker is behind getAnalytics.
                PriceAlertAnalyticsTracker priceAlertAnalyticsTracker = (PriceAlertAnalyticsTracker) callbackAdapter.target;
                priceAlertAnalyticsTracker.analytics.trackEvent(new DefaultAnalyticEvent("account_click_security", null, 6));
                // The analytic is recorded before SecuritySettingsClick reaches eventLiveData.k.
                settingsViewModel.eventLiveData.k(UiEvent.SecuritySettingsClick.INSTANCE);
                return;
        }
    }
}
