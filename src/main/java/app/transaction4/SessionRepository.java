package app.transaction4;

import kotlin.Unit;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import app.wallet.balance.UpdateWalletContinuation;

import app.util2.AccountJob;
import app.util2.TokenBalanceJob;

import wn.p_2;
import wn.v_2;

import store.FeeRepository;
import store.LocalTransactionStore;

/**
 * Session storage and handling over Solana token and wallet types, joined with local transaction
 * and fee storage.
 */
public interface SessionRepository
        extends
                LocalTransactionStore<SolanaToken, SolanaTokenTransaction, Unit>,
                FeeRepository<SolanaWallet, IntegerAmountTransaction, Unit, IntegerAmountTransaction> {
    /**
     * Starts a session request from the given arguments; its result is passed to resultCallback.
     */
    Object requestSession(HashMap arguments, TokenBalanceJob resultCallback);

    v_2 createPairing(String networkId, String accountId);

    List getSessions();

    /**
     * Suspending fetch; the continuation carries the caller's coroutine state.
     */
    Serializable fetchSessions(jo.c_2 continuation2);

    v_2 getRequests();

    v_2 getProposals();

    Object handleProposal(AccountJob accountJob);

    v_2 getPendingRequests();

    v_2 getActiveSessions();

    /**
     * Approve and reject take different argument types; callers must pass the matching model.
     */
    Object approveSession(AccountInfoModel accountInfoModel, AccountJob accountJob);

    Object rejectSession(SolanaToken solanaToken, UpdateWalletContinuation updateWalletContinuation);

    Object respondRequest(SolanaWallet solanaWallet, UpdateWalletContinuation updateWalletContinuation);

    p_2 getSignStore();
}
