package app.wallet.dao;

import app.model.CardanoToken;

import jo.DebugMetadata;
import jo.SuspendLambda;
import ro.Function2;
import ho.Continuation;
import bo.Unit;
import bo.ResultKt;
import io.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine body that calls updateToken without suspending. The label list l is empty because
 * invokeSuspend has no suspension points.
 */
@DebugMetadata(
		c = "com.example.cardano.data.database.dao.CardanoTokenDao$sus_updateToken$2",
		f = "CardanoTokenDao.kt",
		l = {},
		m = "invokeSuspend")
public final class UpdateTokenCoroutine extends SuspendLambda implements Function2 {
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
		return ((UpdateTokenCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.b(obj);
		dao.updateToken(token);
		return Unit.a;
	}
}
