package app.ui2;

public abstract class BaseViewModel2 extends Cm.BasePresenter {

    public final T3.PermissionConfig initialState;
    public final H8.StateBinding loadingState;
    public final H8.StateBinding errorState;
    public final H8.StateBinding dataState;
    public final Ed.TransactionFeeMapper grantedEvents;
    public final Ed.TransactionFeeMapper deniedEvents;
    public final k7.b_2<T3.WalletRef> resultSubject;
    public final Tp.MutableFeeState flag;
    public boolean visible;
    public boolean canShowRationale;
    public boolean canRequest;

    public BaseViewModel2(T3.PermissionConfig initialState) {
        super();
        this.initialState = initialState;
        // The three bindings start with null values; flag starts FALSE.
        this.loadingState = Tp.BindingHelper.create(this, null);
        this.errorState = Tp.BindingHelper.create(this, null);
        this.dataState = Tp.BindingHelper.create(this, null);
        this.grantedEvents = Tp.EventObserver.create(this);
        this.deniedEvents = Tp.EventObserver.create(this);
        this.flag = Tp.FlowCollector2.create(this, Boolean.FALSE, null, 6);
        // All three permission flags start true, so the first request is allowed and may show a
        // rationale.
        this.canRequest = true;
        this.canShowRationale = true;
        this.visible = true;
        this.resultSubject = new k7.b_2<>();
    }
}
