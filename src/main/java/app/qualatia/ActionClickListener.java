/*
 * One click listener class serves three screens, and the action code given at construction picks
 * the handler. Code 0 sends a back command through the fragment's view model. Code 1 updates a
 * date picker's state. Any other code calls the view holder's callback. The target must have the
 * type that its action casts to, or the click fails with ClassCastException.
 */
package app.qualatia;

import android.view.View;


import app.ui.adapters.ActionViewHolder;
import io.noone.account_connect.ui.QualaTiaFragment;
import io.noone.account_connect.ui.QualaTiaViewModel;
import io.noone.singleactivity.ui.mvvm.BaseViewModel;
import app.navigation.BackCommand;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                QualaTiaFragment fragment = (QualaTiaFragment) this.target;
                BaseViewModel viewModel = (QualaTiaViewModel) fragment.getViewModel();
                viewModel.commands.k(BackCommand.INSTANCE);
                break;

            case 1:
                MaterialDatePickerFields picker = new MaterialDatePickerFields(this.target);
                picker.u0_3.setEnabled(picker.R().F0());
                picker.s0.toggle();
                // A value of 1 becomes 0, and any other value becomes 1.
                picker.h0 = picker.h0 == 1 ? 0 : 1;
                picker.V(picker.s0);
                picker.U();
                break;

            default:
                ActionViewHolder viewHolder = (ActionViewHolder) this.target;
                viewHolder.callback.i();
                break;
        }
    }
}
