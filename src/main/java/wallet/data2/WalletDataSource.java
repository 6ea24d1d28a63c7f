package wallet.data2;

import app.ton.send.BalanceJob;

import source.TonDataSource;
import source.WalletRemote;

import kotlin.Unit;

import app.ton2.EstimateFeeTxData;
import app.ton2.TonToken;
import app.ton2.TonTransaction;
import app.ton2.TonWallet;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.math.BigInteger;

import app.wallet.balance.UpdateWalletContinuation;

import crypto.curve.PrivateKey2;
import app.transaction.model.TransactionDataModel;

/**
 * Each method takes a continuation and returns Object, in the shape of a compiled suspend
 * function: the result, or a suspension marker.
 */
public interface WalletDataSource extends WalletRemote<TonWallet, TonTransaction, Unit, TransactionDataModel>, TonDataSource<TonToken, Object, Unit> {
    public Object estimateFee(TonToken params, ContinuationImpl continuation);

    public Object getAddress(Continuation<? super String> continuation);

    public Object getBalance(BigInteger value, Continuation<? super Unit> continuation);

    public Object getNetwork(Continuation<? super PrivateKey2> continuation);

    public Object getNonce(Continuation<? super BigInteger> continuation);

    /**
     * The continuation types differ from method to method, so each caller must pass the matching
     * continuation type.
     */
    public Object sendTransaction(TonWallet value, UpdateWalletContinuation continuation);

    public Object signTransaction(BigInteger value, TonToken params, BalanceJob continuation);

    public Object updateAccount(EstimateFeeTxData params, ContinuationImpl continuation);
}
