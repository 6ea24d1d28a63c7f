/*
 * Four-argument suspend lambda that combines a transaction list, a pair of optional asset info and
 * a price list, and a fiat currency, and returns LtcTransactionMapper.map's result. invoke places
 * the three inputs in the fields of a fresh instance. invokeSuspend reads them back and maps at
 * once without suspending.
 */
package app.litecoin.data;

import java.util.List;

import db.AssetInfo;
import db.AssetPrice;
import app.fiat.FiatCurrency;
import app.litecoin.mapper.LtcTransactionMapper;
import common.Optional;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

@DebugMetadata(
   c = "io.noone.android.currency.litecoin.data.LtcDataGateway$observeTransactions$2",
   f = "LtcDataGateway.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ObserveTransactionsCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
   public List items;
   public Pair pair;
   public FiatCurrency fiat;
   public final LtcDataGateway outer;

   public ObserveTransactionsCoroutine(Continuation continuation, LtcDataGateway gateway) {
      // Arity 4: three inputs, then the continuation.
      super(4, continuation);
      this.outer = gateway;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
      // A new instance per call keeps separate combinations from sharing the three input fields.
      ObserveTransactionsCoroutine coroutine = new ObserveTransactionsCoroutine((Continuation) p4, this.outer);
      coroutine.items = (List) p1;
      coroutine.pair = (Pair) p2;
      coroutine.fiat = (FiatCurrency) p3;
      return coroutine.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      List items = this.items;
      Pair pair = this.pair;
      FiatCurrency fiat = this.fiat;
      Optional asset = (Optional) pair.getFirst();
      List prices = (List) pair.getSecond();
      LtcTransactionMapper mapper = this.outer.itemsMapper;
      // Only the first price counts, and an empty price list passes null. The asset is taken from
      // the Optional's value field.
      return LtcTransactionMapper.map(items, fiat, (AssetPrice) kotlin.collections.CollectionsKt.firstOrNull(prices), (AssetInfo) asset.value);
   }
}
