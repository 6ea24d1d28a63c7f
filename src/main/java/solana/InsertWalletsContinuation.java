/*
 * Runs as a coroutine body that passes a list of wallets to SolanaTokenDao.updateSolanaTokenList.
 * create copies the DAO and the list into a fresh instance bound to a new continuation. invoke
 * builds that instance and runs invokeSuspend on it straight away.
 */
package solana;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
    c = "io.noone.androidcore.solana.data.database.SolanaTokenDao$sus_insert$2",
    f = "SolanaTokenDao.kt",
    l = {},
    m = "invokeSuspend"
)
public final class InsertWalletsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ArrayList $wallets;

  public final SolanaTokenDao dao;

  public InsertWalletsContinuation(SolanaTokenDao $receiver, ArrayList $wallets, Continuation
      $completion) {
    // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
    super(2, $completion);
    this.dao = $receiver;
    this.$wallets = $wallets;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
    // Each coroutine start gets its own instance, but all of them share the same DAO and list
    // references.
    return (Continuation<Unit>)(Object)(new InsertWalletsContinuation(this.dao, this.$wallets, $completion));
  }

  public final Object invoke(Object value, Object p2) {
    return ((InsertWalletsContinuation)(Object) create((CoroutineScope)value, (Continuation<?>)p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    this.dao.updateSolanaTokenList(this.$wallets);
    return Unit.INSTANCE;
  }
}
