/*
 * Click listener whose action code picks the handler. Code 0 asks the QualaTia fragment's view
 * model to retry, and any other code calls the card listener's buy handler. The target must be of
 * the matching type.
 */
package app.qualatia;

import android.view.View;

import app.ui.adapters.MainCardViewHolder;
import io.noone.account_connect.ui.QualaTiaFragment;

public final class RetryClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public RetryClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((QualaTiaFragment) this.target).getViewModel().retry();
                break;

            default:
                MainCardViewHolder viewHolder = (MainCardViewHolder) this.target;
                viewHolder.getListener().onBuyClick();
                break;
        }
    }
}
