package alertui;

import android.view.View;

import androidx.recyclerview.widget.t_2;

import app.alerts.settings.AlertSettingsPriceWithImageRvModel;

import inbox.InboxAdapter;

import inbox.item.InboxCurrencyAlertRvModel;

/**
 * Kind 0 sends an alert settings item id to its back listener; other kinds send an inbox item id.
 */
public final class AlertClickListener implements View.OnClickListener {
    public final int kind;
    public final t_2 adapter;
    public final Object item;

    public AlertClickListener(t_2 adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Adapter and item must match the kind, or these casts throw on click.
                new app.ui.alert.PriceAlertClickListener((app.ui.alert.AlertAdapter) adapter, (AlertSettingsPriceWithImageRvModel) item).onClick(view);
                return;
            }
            // Every nonzero kind is treated as an inbox click.
            default: {
                InboxAdapter inboxAdapter = (InboxAdapter) adapter;
                InboxCurrencyAlertRvModel inboxCurrencyAlertRvModel = (InboxCurrencyAlertRvModel) item;
                inboxAdapter.clickListener.invoke(inboxCurrencyAlertRvModel.itemId);
                return;
            }
        }
    }
}
