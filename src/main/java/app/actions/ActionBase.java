package app.actions;

import app.base.BasePresenter;

import app.di2.TransactionFeeMapper;

import app.wallet4.WalletAssetMapper;

import binding.BindingHelper;
import binding.EventObserver;

public abstract class ActionBase extends BasePresenter {

    public final WalletAssetMapper leftLoader;

    public final WalletAssetMapper rightLoader;

    public final TransactionFeeMapper leftScope;

    public final TransactionFeeMapper rightScope;

    /**
     * this is passed out while the constructor runs, before any subclass fields are assigned.
     */
    public ActionBase() {
        this.leftLoader = BindingHelper.bind(this, new UiActionStateFunction(this, 0));
        this.rightLoader = BindingHelper.bind(this, new DialogActionFunction(this, 0));
        TransactionFeeMapper eventBusScope = EventObserver.createFlowBuilder(this);
        this.leftScope = eventBusScope;
        TransactionFeeMapper eventBusScope2 = EventObserver.createFlowBuilder(this);
        this.rightScope = eventBusScope2;
    }

    /**
     * Subclasses supply the completable built from the action stream.
     */
    public abstract vn.j_2 buildCompletable(io.reactivex.rxjava3.core.o_2 actions);

    /**
     * Subclasses reshape the incoming action stream, keeping its element type.
     */
    public abstract io.reactivex.rxjava3.core.o_2<bo.C_2> transformInput(io.reactivex.rxjava3.core.o_2<bo.C_2> actions);
}
