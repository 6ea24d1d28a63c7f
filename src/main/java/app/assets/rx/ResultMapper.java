/*
 * An RxJava function that turns a pair of a change step and an Optional into a stream built from
 * the presenter's state, each item mapped by WalletSelectionMapper.
 */
package app.assets.rx;

import kotlin.Pair;

import app.rx.ObservableUtil;

import app.state.StateHolder;

import app.list.LoadingItemModel;

import common.Optional;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class ResultMapper<T, R> implements Function {
   public final ImportPresenter APP;

   public ResultMapper(ImportPresenter firstLaunchCaseImpl) {
      this.APP = firstLaunchCaseImpl;
   }

   @Override
   public final Object apply(Object value) {
       Pair balanceAlerts = (Pair) value;
       ImportPresenter.Change step = (ImportPresenter.Change)balanceAlerts.getFirst();
       Optional alerts = (Optional)balanceAlerts.getSecond();
       StateHolder<List<LoadingItemModel>> reference = APP.state;
       // The state holder is passed as both arguments, and this call's step and Optional are
       // captured in the mapper, so each emission is mapped with the pair that started it.
       return ObservableUtil.from(reference,
               reference).map(new WalletSelectionMapper(alerts, step, APP));
   }

}
