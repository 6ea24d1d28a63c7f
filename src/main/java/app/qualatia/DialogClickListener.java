/*
 * Handles a click according to the action code fixed at construction. Code 0 posts a new
 * EmptyBaseTask to the QualaTia view model's events. Code 1 dismisses the logout fragment. Any
 * other code forwards to the card listener's receive handler. The target passed in must match the
 * type that its action casts to, or the click fails with ClassCastException.
 */
package app.qualatia;

import android.view.View;

import app.ui.adapters.MainCardViewHolder;
import io.noone.account_connect.ui.QualaTiaFragment;
import io.noone.account_connect.ui.QualaTiaViewModel;
import io.noone.singleactivity.ui.mvvm.BaseViewModel;
import app.logout.LogoutFragment;
import app.base2.EmptyBaseTask;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                QualaTiaFragment fragment = (QualaTiaFragment) this.target;
                BaseViewModel viewModel = (QualaTiaViewModel) fragment.getViewModel();
                viewModel.events.setValue(new EmptyBaseTask());
                break;

            case 1:
                LogoutFragment fragment2 = (LogoutFragment) this.target;
                fragment2.dismiss();
                break;

            default:
                MainCardViewHolder viewHolder = (MainCardViewHolder) this.target;
                viewHolder.getListener().onReceiveClick();
                break;
        }
    }
}
