/*
 * Click handler that ignores the clicked view and passes Unit.INSTANCE with the presenter's
 * stateHolder to ActionUtils.emit on every click.
 */
package app.exchange.details;

import android.view.View;

import app.util.ActionUtils;

import kotlin.Unit;

public final class ClickListener implements View.OnClickListener {

    public final ExchangeDetailsPresenter host;

    public ClickListener(ExchangeDetailsPresenter host) {
        this.host = host;
    }

    @Override
    public final void onClick(View it) {

        Unit destination = Unit.INSTANCE;
        var holder = host.stateHolder;

        ActionUtils.emit(holder, destination);
    }
}
