package app.wallet.request;

import app.wallet10.Wallet;

import vn.T_2;

import wn.o_2;

/**
 * Builds a request between two wallets, using the given index strings.
 */
public interface RequestFactory {
    o_2 create(Wallet source, Wallet target, String sourceIndex, String targetIndex);

    /**
     * Scheduler used with the created requests.
     */
    T_2 getScheduler();
}
