/*
 * Declares session, token and account storage over SolanaToken and SolanaWallet types, extending
 * the local transaction and fee repositories and adding token balances, account info, sessions and
 * a signing key. Methods that take a Continuation are Kotlin suspend functions seen from Java:
 * they return either a value or a suspension marker. The rest return RxJava Single streams.
 */
package app.transaction4;

import kotlin.Unit;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import app.wallet.balance.UpdateWalletContinuation;

import kotlin.coroutines.Continuation;
import java.math.BigInteger;

import common.Optional;
import io.reactivex.rxjava3.core.Single;

import store.FeeRepository;
import store.LocalTransactionStore;

public interface SessionRepository
        extends
                LocalTransactionStore<SolanaToken, SolanaTokenTransaction, Unit>,
                FeeRepository<SolanaWallet, IntegerAmountTransaction, Unit, IntegerAmountTransaction> {
    /**
     * Stores the token balances (raw amounts by mint) on the stored tokens.
     */
    Object saveTokenBalances(HashMap<String, BigInteger> balances, Continuation<? super Unit> continuation);

    /**
     * Optional carries an absent string, because an RxJava 3 Single cannot emit null.
     */
    Single<Optional<String>> createPairing(String networkId, String accountId);

    List<String> getSessions();

    /**
     * Returns the same HashMap of raw amounts by key that saveTokenBalances takes.
     */
    Object fetchTokenBalances(Continuation<? super HashMap<String, BigInteger>> continuation2);

    Single<String> networkInfo();

    Single<BigInteger> feeInfo();

    Object fetchAccountInfo(Continuation<? super AccountInfoModel> continuation);

    Single<AccountInfoModel> accountInfo();

    Single<List<SolanaWallet>> getActiveSessions();

    Object saveAccountInfo(AccountInfoModel accountInfoModel, Continuation<? super Unit> continuation);

    Object rejectSession(SolanaToken solanaToken, Continuation<? super Unit> continuation);

    Object respondRequest(SolanaWallet solanaWallet, Continuation<? super Unit> continuation);

    Single<crypto.curve.PrivateKey2> getSignStore();
}
