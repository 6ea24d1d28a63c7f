/*
 * Assigns a transaction notifications fragment's presentation model from storeProvider, which must
 * be set before the first injection.
 */
package app.di2;

import app.notifications2.TransactionNotificationsFragment;
import app.notifications2.TransactionNotificationsPm;
import dagger.MembersInjector;

public final class StoreMembersInjector implements MembersInjector<TransactionNotificationsFragment> {
    public javax.inject.Provider<TransactionNotificationsPm> storeProvider;

    @Override
    public final void injectMembers(TransactionNotificationsFragment transactionNotificationsFragment) {
        transactionNotificationsFragment.transactionNotificationsPm = storeProvider.get();
    }

    /** [injectMembers] under the name the fragment's onPreCreate calls it by. */
    public final void inject(TransactionNotificationsFragment fragment) {
        // Delegates so that both entry points go through the same single assignment.
        injectMembers(fragment);
    }
}
