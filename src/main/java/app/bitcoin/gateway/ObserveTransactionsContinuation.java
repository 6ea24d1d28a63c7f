/*
 * Four-argument suspend lambda that turns a pair of lists, a transaction list and a fiat currency
 * into mapped transactions. invoke builds a fresh instance bound to the same gateway, stores the
 * three inputs in L$1 to L$3 and runs the body at once. The body splits the pair into components
 * and address infos and hands all four values to the static TransactionMapper.mapTransactions.
 * Nothing suspends, so the mapped result comes straight back from invoke.
 */
package app.bitcoin.gateway;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.fiat.FiatCurrency;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import wallet.mapping.TransactionMapper;

@DebugMetadata(c = "io.noone.android.currency.bitcoin.data.BitcoinDataGateway$observeTransactions$1", f = "BitcoinDataGateway.kt", l = {}, m = "invokeSuspend")
public final class ObserveTransactionsContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public Pair L$1;
    public List L$2;
    public FiatCurrency L$3;
    public final BitcoinDataGateway this$0;

    public ObserveTransactionsContinuation(BitcoinDataGateway bitcoinDataGateway, Continuation<? super ObserveTransactionsContinuation> continuation) {
        // Arity four: three values plus the continuation, which invoke takes as its last argument.
        super(4, (Continuation) continuation);
        this.this$0 = bitcoinDataGateway;
    }

    @Override
    public final Object invoke(Object p1, Object transactions, Object currency, Object last) {
        Continuation observeTransactionsContinuation = (Continuation) last;
        // A new instance per call keeps the L$ fields of separate invocations apart.
        ObserveTransactionsContinuation observeTransactionsContinuation2 = new ObserveTransactionsContinuation(this.this$0, observeTransactionsContinuation);
        observeTransactionsContinuation2.L$1 = (Pair) p1;
        observeTransactionsContinuation2.L$2 = (List) transactions;
        observeTransactionsContinuation2.L$3 = (FiatCurrency) currency;
        return observeTransactionsContinuation2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before any input is read.
        ResultKt.throwOnFailure(obj);
        Pair pair = this.L$1;
        List list = this.L$2;
        FiatCurrency fiatCurrency = this.L$3;
        // The pair's first element is taken as the components list and its second as the address
        // infos; a pair holding anything else fails here with ClassCastException.
        List components = (List) pair.getFirst();
        List addressInfos = (List) pair.getSecond();
        BitcoinDataGateway bitcoinDataGateway = this.this$0;
        TransactionMapper addressMapper = bitcoinDataGateway.addressMapper;
        // The argument order differs from the lambda's: transactions first, then components,
        // currency and address infos.
        return TransactionMapper.mapTransactions(list, components, fiatCurrency, addressInfos);
    }
}
