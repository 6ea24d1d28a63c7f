package app.alerts3;

import app.alertdetails.AlertDetailsPm;

import app.errors3.ErrorMessageProvider;

import app.ui.popup.ToastNotifier;

import validation.AmountValidator;

import accounts.IAccountStore;

import services.AppLogger;

import walletservice.WalletService;

import operators.MappedObservable;

import kotlin.jvm.functions.Function2;

public abstract class BaseWalletViewModel extends AlertDetailsPm {

    public final WalletService walletService;

    public BaseWalletViewModel(
            WalletService walletService2,
            IAccountStore accountStore,
            AppLogger appLogger,
            ErrorMessageProvider errorMessageProvider,
            ToastNotifier toastNotifier,
            AmountValidator amountValidator
    ) {
        super(accountStore, appLogger, toastNotifier, errorMessageProvider, amountValidator);
        this.walletService = walletService2;
    }

    /**
     * Binds a state stream to a reducer through a result flat mapper that holds this view model.
     */
    public final MappedObservable bindObservable(io.reactivex.rxjava3.core.o_2 state, Function2 reduce) {
        ResultFlatMapper mapper = new ResultFlatMapper<>(this, reduce);
        return new MappedObservable<>(state, mapper);
    }
}
