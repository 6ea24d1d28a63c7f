/*
 * Declares Bitcoin wallet sync and lookup operations in Kotlin's suspend form. Every method except
 * filterTransactions takes a Continuation and returns Object, which under that convention is
 * either the result or a suspension marker. The interface also inherits FeeRepository, typed with
 * BtcWallet, TransactionDetails, AddressType and TransactionDto.
 */
package gateway;

import address.AddressType;
import address.BalanceFilter;

import repository.FeeRepository;

import app.transaction.TransactionDto;



import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import app.transaction.TransactionType;

import wallet.bitcoin2.BtcWallet;
import wallet.bitcoin2.TransactionDetails;

public interface BitcoinGateway2 extends FeeRepository<BtcWallet, TransactionDetails, AddressType, TransactionDto> {
    Object syncAccount(BtcWallet btcWallet, Continuation syncBtcByXpubCoroutine);

    Object fetchUtxos(AddressType addressType, int index, Continuation continuation);

    Object fetchTransactions(AddressType addressType, int index, Continuation continuation);

    Object syncAddressStatuses(List list, AddressType addressType, TransactionType transactionType, Continuation syncAddressStatusCoroutine);

    Object fetchAddressInfo(AddressType addressType, Continuation continuation);

    Object estimateFee(BigInteger firstAmount, BigInteger secondAmount, BtcWallet btcWallet, Continuation suspendLambda);

    Object updateWallet(BtcWallet btcWallet, Continuation updateWalletContinuation);

    Object getPendingHashes(AddressType addressType, Continuation getPendingHashesContinuation);

    /**
     * This is the only method here that does not take a Continuation; it returns its ArrayList
     * directly to the caller.
     */
    ArrayList filterTransactions(AddressType addressType, BalanceFilter balanceFilter);

    Object fetchBalance(AddressType addressType, Continuation continuation);

    /**
     * Syncs the addresses of one type between the two index bounds given as fromIndex and toIndex.
     */
    Object syncAddresses(AddressType addressType, int fromIndex, int toIndex, Continuation syncAddressesCoroutine);

    Object fetchTransactionsByHashes(List list, AddressType addressType, Continuation continuation);
}
