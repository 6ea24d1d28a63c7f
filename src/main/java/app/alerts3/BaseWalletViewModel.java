/*
 * Extends AlertDetailsPm with one extra dependency and a helper that turns a state Observable into
 * a MappedObservable. The constructor hands five collaborators to the superclass and keeps the
 * AnalyticsParamProvider itself. bindObservable pairs a stream with a two-argument reduce function
 * through a ResultFlatMapper that also holds this view model.
 */
package app.alerts3;

import app.alertdetails.AlertDetailsPm;

import app.errors3.ErrorMessageProvider;

import app.ui.popup.ToastNotifier;

import common.PermissionChecker;

import resources.ResourcesRepository;

import app.device.DeviceGateway;

import analytics.AnalyticsParamProvider;

import app.rx.operators.MappedObservable;

import kotlin.jvm.functions.Function2;

public abstract class BaseWalletViewModel extends AlertDetailsPm {

    public final AnalyticsParamProvider walletService;

    public BaseWalletViewModel(
            AnalyticsParamProvider walletService2,
            ResourcesRepository accountStore,
            DeviceGateway appLogger,
            ErrorMessageProvider errorMessageProvider,
            ToastNotifier toastNotifier,
            PermissionChecker amountValidator
    ) {
        super(accountStore, appLogger, errorMessageProvider, toastNotifier, amountValidator);
        this.walletService = walletService2;
    }

    /**
     * A new ResultFlatMapper is built on each call, so each returned MappedObservable has its own
     * mapper over the same reduce function.
     */
    public final MappedObservable bindObservable(io.reactivex.rxjava3.core.Observable state, Function2 reduce) {
        ResultFlatMapper mapper = new ResultFlatMapper<>(this, reduce);
        return new MappedObservable<>(state, mapper);
    }
}
