package app.api2;

import app.ada.CardanoToken;
import app.ada.NetworkSlot;
import app.ada.Utxo;
import app.ada.FixedFeeOption;
import io.reactivex.rxjava3.core.Flowable;
import kotlin.coroutines.Continuation;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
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
    Single<String> fetchNameB(Wallet wallet);

    Flowable getByNameG(String name);

    Single fetchC();

    Single getItemByIdAndName(int instanceId, String name);

    Single getAccountL();

    Single<NetworkSlot> getFlowZ(boolean forTestNet);

    Single getAccountC();

    Flowable getStreamR();

    Flowable getStreamU();

    Flowable getSettingsB();

    Completable getByCodeH(int instanceId);

    Single fetchP();

    Flowable getSettingsI();

    /**
     * Quote for a balance under the chosen fixed fee option.
     */
    Completable getBalanceByAmount(BigInteger balance, FixedFeeOption.Era selection);

    Single sendListF(List ids);

    Single getByBytes(byte[] data);

    Flowable getStreamL(FixedFeeOption.Era option);

    Completable fetchListJ(List ids);

    /**
     * Receives the current set of unspent outputs; returns nothing.
     */
    void updateSet(Set<Utxo> utxos);

    Completable fetchListS(List ids);

    Single sendListE(ArrayList ids);

    ArrayList getListByRequest(FixedFeeOption task);

    Completable fetchByCodeW(int instanceId);

    Completable executeA();

    Single executeY();

    /**
     * The Object return types follow the coroutine convention of result or suspension marker.
     */
    Object executeM(Continuation cursorEntity);

    Object executeK(Continuation continuation);

    Object executeX(FixedFeeOption input, Continuation completion);

    Single fetchN();

    Completable getByIdH(long id, FixedFeeOption.Era selection);

    Completable getByRequest(CardanoToken request);

    Flowable fetchA();

    Completable fetchListO(List ids);

    Completable fetchListT(ArrayList ids);

    Completable getByCodeJ(int instanceId);

    Object executeV(CardanoToken wallet, Continuation completion);

    Completable fetchByNameAndAmount(String companyId, BigInteger amount);

    Completable getByIdAndNameI(int instanceId, String name);
}
