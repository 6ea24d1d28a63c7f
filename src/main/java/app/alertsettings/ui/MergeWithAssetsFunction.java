/*
 * Merges an asset result and an alert result into one ConfigState for the alerts list. invoke
 * builds a fresh instance for each call, stores the two results in its fields and runs
 * invokeSuspend at once, so calls never share state. When neither result succeeded, the outcome is
 * an empty state carrying an error. Otherwise, source is mapped through AlertListMapper.
 */
package app.alertsettings.ui;

import app.alerts2.PriceAlertItemEntity;

import io.noone.androidwallet.ui.settings.alertsettings.AlertsListViewModel;

import java.util.List;

import common.ConfigState;
import result.ConfigStateMapper;
import result.EvmResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "io.noone.androidwallet.ui.settings.alertsettings.AlertsListViewModel$mergeWithAssets$2", f = "AlertsListViewModel.kt", l = {}, m = "invokeSuspend")
public final class MergeWithAssetsFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    public EvmResult firstState;

    public EvmResult secondState;

    public final ConfigState<List<PriceAlertItemEntity>> source;

    public final AlertsListViewModel model;

    public MergeWithAssetsFunction(ConfigState<? extends List<PriceAlertItemEntity>> source, AlertsListViewModel model, kotlin.coroutines.Continuation<? super MergeWithAssetsFunction> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.source = (ConfigState<List<PriceAlertItemEntity>>) (ConfigState) source;
        this.model = model;
    }

    @Override
    public final Object invoke(Object assets, Object alerts, Object continuation) {
        // A new instance per call keeps firstState and secondState from being overwritten by an
        // overlapping call on this object.
        MergeWithAssetsFunction newMergeWithAssetsFunction = new MergeWithAssetsFunction(this.source, this.model, (kotlin.coroutines.Continuation) continuation);
        newMergeWithAssetsFunction.firstState = (EvmResult) assets;
        newMergeWithAssetsFunction.secondState = (EvmResult) alerts;
        return newMergeWithAssetsFunction.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the value passed in holds a failure.
        kotlin.ResultKt.throwOnFailure($result);
        EvmResult assets = this.firstState;
        EvmResult alerts = this.secondState;

        // Mapping runs when at least one side succeeded. For example, a successful assets result
        // with a failed alerts result still goes to AlertListMapper.
        if (!(assets instanceof EvmResult.EvmSuccess) && !(alerts instanceof EvmResult.EvmSuccess)) {
            // Assets are checked first. When both failed, the assets error is the one reported.
            if (assets instanceof EvmResult.EvmFailure) {
                return new ConfigState.EmptyResult(((EvmResult.EvmFailure) assets).error);
            } else
            if (alerts instanceof EvmResult.EvmFailure) {
                return new ConfigState.EmptyResult(((EvmResult.EvmFailure) alerts).error);
            } else
                return new ConfigState.EmptyResult(new Throwable("Unknown error"));
        } else {
            AlertListMapper listMapper = new AlertListMapper(assets, alerts, this.model);
            return ConfigStateMapper.map(this.source, listMapper);
        }
    }
}
