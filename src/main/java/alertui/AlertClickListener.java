/*
 * Sends a row click to one of two adapters' callbacks. Kind 0 treats the adapter as an alert
 * settings list and passes the clicked model's id to its back listener. Any other kind treats it
 * as an inbox details list and hands the whole currency alert model to its item action listener.
 */
package alertui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.alerts.settings.AlertSettingsPriceWithImageRvModel;

import app.model3.InboxDetailsAdapter;

import app.ui.alert.AlertAdapter;

import inbox.item.InboxCurrencyAlertRvModel;

public final class AlertClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter<?> adapter;
    public final Object item;

    public AlertClickListener(RecyclerView.Adapter<?> adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The adapter and item are cast only on click, so an adapter or item that does not match
        // kind fails with ClassCastException here, not in the constructor.
        switch (kind) {
            case 0: {
                final AlertAdapter alertAdapter = (AlertAdapter) adapter;
                final AlertSettingsPriceWithImageRvModel alertModel = (AlertSettingsPriceWithImageRvModel) item;
                alertAdapter.getBackListener().invoke(alertModel.getId());
                return;
            }
            default: {
                InboxDetailsAdapter inboxAdapter = (InboxDetailsAdapter) adapter;
                InboxCurrencyAlertRvModel inboxCurrencyAlertRvModel = (InboxCurrencyAlertRvModel) item;
                inboxAdapter.getItemActionListener().invoke(inboxCurrencyAlertRvModel);
                return;
            }
        }
    }
}
