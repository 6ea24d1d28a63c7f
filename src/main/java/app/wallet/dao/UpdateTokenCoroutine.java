/*
 * A Kotlin suspend lambda that runs CardanoTokenDao.updateToken for one token. create copies the
 * captured DAO and token into a fresh instance bound to the given continuation. invoke builds that
 * instance and starts it with Unit, and invokeSuspend does the work.
 */
package app.wallet.dao;

import app.model.CardanoToken;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
		c = "com.example.cardano.data.database.dao.CardanoTokenDao$sus_updateToken$2",
		f = "CardanoTokenDao.kt",
		l = {},
		m = "invokeSuspend")
public final class UpdateTokenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final CardanoTokenDao dao;

	public final CardanoToken token;

	public UpdateTokenCoroutine(
      CardanoTokenDao cardanoTokenDao, CardanoToken token,
			Continuation<? super UpdateTokenCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.dao = cardanoTokenDao;
		this.token = token;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		final UpdateTokenCoroutine instance =
				new UpdateTokenCoroutine(dao, token, (Continuation) continuation);
		return (Continuation<Unit>) (Continuation) instance;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((UpdateTokenCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// throwOnFailure rethrows the exception if the resumed value carries one, so a failed
		// resume never reaches the DAO call.
		ResultKt.throwOnFailure(obj);
		// The update runs synchronously and the lambda never returns COROUTINE_SUSPENDED, so it
		// completes in a single step with Unit.
		dao.updateToken(token);
		return Unit.INSTANCE;
	}
}
