package app.selector.ui;

import app.base.ViewBindingFragment;
import app.binding.ViewBinding;
import app.lang.Lazy;
import app.meta.Lazies;
import assetsearch.ListPresenter;
import io.noone.androidwallet.R;

public abstract class BaseBindingDialog<PM extends ListPresenter<?>, T extends ViewBinding> extends ViewBindingFragment<PM, T> {
    public final Lazy lazyPresenter;

    public BaseBindingDialog() {
        super(R.layout.fragment_crypto_selector);
        // Case 0 of DeferredProvider builds a BrareNiaAdapter bound to this dialog.
        this.lazyPresenter = Lazies.create(new DeferredProvider(this, 0));
    }
}
