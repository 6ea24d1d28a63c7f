package app.selector.ui;

import app.base.ViewBindingFragment;
import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import app.meta.Lazies;
import assetsearch.ListPresenter;
import brarenia.BrareNiaAdapter;
import kotlin.Unit;
import io.noone.androidwallet.R;

public abstract class BaseBindingDialog<PM extends ListPresenter<?>, T extends ViewBinding> extends ViewBindingFragment<PM, T> {
    public final Lazy adapter;

    public BaseBindingDialog() {
        super(R.layout.fragment_crypto_selector);
        // A BrareNiaAdapter bound to this dialog: its refresh reloads the list, a tapped row is picked.
        this.adapter = Lazies.create(() -> new BrareNiaAdapter(new BalanceRefresher(this), id -> { getPresentationModel().getContentState().accept(id); return Unit.INSTANCE; }));
    }

    /** The dialog's list model (the one it was given), under the name app.selector.ui.CoinClickDispatcher reads. */
    @Override
    public PM getViewModel() {
        return getPresentationModel();
    }
}
