package wallet.data2;

import java.math.BigDecimal;

import source.TonDataSource;
import source.WalletRemote;

import kotlin.Unit;

import app.ton2.EstimateFeeTxData;
import app.ton2.TonToken;
import app.ton2.TonTransaction;
import app.ton2.TonWallet;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.math.BigInteger;

import java.util.List;

import crypto.curve.PrivateKey2;
import app.transaction.model.TransactionDataModel;

/**
 * Each method takes a continuation and returns Object, in the shape of a compiled suspend
 * function: the result, or a suspension marker.
 */
public interface WalletDataSource extends WalletRemote<TonWallet, TonTransaction, Unit, TransactionDataModel>, TonDataSource<TonToken, Object, Unit> {
    public Object estimateFee(EstimateFeeTxData params, Continuation<? super BigDecimal> continuation);

    public Object getAddress(Continuation<? super String> continuation);

    public Object getBalance(BigInteger value, Continuation<? super Unit> continuation);

    public Object getPrivateKey(Continuation<? super PrivateKey2> continuation);

    public Object getNonce(Continuation<? super BigInteger> continuation);

    /** Stores the wallet's row (the wallet controller's AddressResolver, TON branch). */
    public Object sendTransaction(TonWallet value, Continuation<? super Unit> continuation);

    public Object signTransaction(BigInteger value, TonToken params, Continuation<? super Unit> continuation);

    public Object updateAccount(TonToken params, Continuation<? super BigInteger> continuation);

    /** The stored TON wallet (the jetton fee estimate loads it); null before one is created. */
    public Object getTonWallet(Continuation<? super TonWallet> continuation);

    /** Logout: forgets what the gateway keeps in memory (the rows go with the credential). */
    public Object clear(Continuation<? super Unit> continuation);
}
