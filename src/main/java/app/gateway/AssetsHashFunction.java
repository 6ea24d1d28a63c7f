/*
 * Reads the stored assets hash string as a coroutine body that completes without suspending. A
 * caller invokes it with a scope and a continuation. invoke clones it through create with the same
 * gateway and runs invokeSuspend, which rethrows any failure passed in and then returns the
 * preference value.
 */
package app.gateway;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "io.noone.androidwallet.data.gateway.AssetsGateway$sus_getAssetsHash$2", f = "AssetsGateway.kt", l = {}, m = "invokeSuspend")
public final class AssetsHashFunction extends SuspendLambda implements Function2<Object, Object, Object> {
  // Gateway whose sharedPreferences field supplies the value; create hands it to every copy.
  public final AssetsDataGateway gateway;

  public AssetsHashFunction(AssetsDataGateway assetsDataGateway, kotlin.coroutines.Continuation<? super AssetsHashFunction> continuation) {
    super(2, (kotlin.coroutines.Continuation)continuation);
    this.gateway = assetsDataGateway;
  }

  @Override
  public final kotlin.coroutines.Continuation<Unit> create(Object object, kotlin.coroutines.Continuation<?> continuation) {
    return (kotlin.coroutines.Continuation<Unit>)(kotlin.coroutines.Continuation)new AssetsHashFunction(this.gateway, (kotlin.coroutines.Continuation)continuation);
  }

  @Override
  public final Object invoke(Object object, Object object1) {
    return ((AssetsHashFunction)(Object)create((CoroutineScope)object, (kotlin.coroutines.Continuation)object1)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume result is rethrown here, before the preference is read.
    ResultKt.throwOnFailure(object);
    String string = this.gateway.sharedPreferences.getString("assets_hash", "");
    // getString yields the "" default when the key is absent, and this branch also turns a null
    // result into "", so callers always get a non-null string.
    if (string == null)
      return "";
    return string;
  }
}
