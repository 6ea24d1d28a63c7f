package app.api2;

import app.ada.CardanoWallet;
import app.ada.NetworkSlot;
import app.ada.Utxo;
import app.ada.WalletTask;
import app.balance.BalanceStream;
import app.coroutine.Continuation2;
import app.quote.QuoteFlowable;
import app.request.ApiSingle;
import app.wallet.balance.UpdateWalletContinuation;
import app.wallet.balance.WalletsTask5;
import app.wallet10.Wallet;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Remote API surface for wallet, balance, quote and fee data; returns Rx sources or, for the
 * execute methods, coroutine-style results.
 */
public interface ApiClient {
    io.reactivex.rxjava3.core.v_2<String> fetchNameB(Wallet wallet);

    BalanceStream getByNameG(String name);

    ApiSingle fetchC();

    ApiSingle getItemByIdAndName(int instanceId, String name);

    ApiSingle getAccountL();

    io.reactivex.rxjava3.core.v_2<NetworkSlot> getFlowZ(boolean forTestNet);

    ApiSingle getAccountC();

    BalanceStream getStreamR();

    BalanceStream getStreamU();

    BalanceStream getSettingsB();

    QuoteFlowable getByCodeH(int instanceId);

    ApiSingle fetchP();

    BalanceStream getSettingsI();

    /**
     * Quote for a balance under the chosen fixed fee option.
     */
    QuoteFlowable getBalanceByAmount(BigInteger balance, WalletTask.FixedFeeOption selection);

    ApiSingle sendListF(List ids);

    ApiSingle getByBytes(byte[] data);

    BalanceStream getStreamL(WalletTask.FixedFeeOption option);

    QuoteFlowable fetchListJ(List ids);

    /**
     * Receives the current set of unspent outputs; returns nothing.
     */
    void updateSet(Set<Utxo> utxos);

    QuoteFlowable fetchListS(List ids);

    ApiSingle sendListE(ArrayList ids);

    ArrayList getListByRequest(WalletTask task);

    QuoteFlowable fetchByCodeW(int instanceId);

    QuoteFlowable executeA();

    ApiSingle executeY();

    /**
     * The Object return types follow the coroutine convention of result or suspension marker.
     */
    Object executeM(WalletsTask5 cursorEntity);

    Object executeK(Continuation2 continuation);

    Object executeX(WalletTask input, UpdateWalletContinuation completion);

    ApiSingle fetchN();

    QuoteFlowable getByIdH(long id, WalletTask.FixedFeeOption selection);

    QuoteFlowable getByRequest(CardanoWallet request);

    BalanceStream fetchA();

    QuoteFlowable fetchListO(List ids);

    QuoteFlowable fetchListT(ArrayList ids);

    QuoteFlowable getByCodeJ(int instanceId);

    Object executeV(CardanoWallet wallet, UpdateWalletContinuation completion);

    QuoteFlowable fetchByNameAndAmount(String companyId, BigInteger amount);

    QuoteFlowable getByIdAndNameI(int instanceId, String name);
}
