/*
 * Click listener used for two kinds of view holder, chosen by kind. Kind 0 selects a fee row, and
 * any other kind forwards a currency input's selector type. Each branch casts holder and payload
 * to the types it expects, so they must match the kind.
 */
package app.fee;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;
import bindings.BindingHelper;
import app.exchange.ui2.InputUiModel;
import app.state.FeeListState;
import app.ui.holder2.SendInputViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object payload;

    public ClickListener(RecyclerView.ViewHolder holder, Object payload, int i) {
        this.kind = i;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AdapterDelegateViewBindingViewHolder stateHolder = (AdapterDelegateViewBindingViewHolder) this.holder;
                // A click on an already selected row does nothing; otherwise the row's item goes
                // to the presenter's balanceState, with payload cast to FeeScreenFragment.
                if (!((FeeListState.FeeRowStateAlt) stateHolder.getItem()).selected) {
                    Object state = stateHolder.getItem();
                    FeeScreenFragment fragment = (FeeScreenFragment) this.payload;
                    BindingHelper.update(((FeePresenter) fragment.getPresenter()).balanceState, state);
                }
                break;
            default:
                ((SendInputViewHolder) this.holder).selectorClickListener.invoke(((InputUiModel.CurrencyInputUiModel) this.payload).getSelectorType());
                break;
        }
    }
}
