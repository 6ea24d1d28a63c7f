/*
 * Holds fee screen dependencies in public fields set by outside code, and on inject gives a fees
 * fragment its pm from feesPmProvider. Only that provider is read, so it must be assigned first.
 */
package app.di2;

import domain.FeeRules;
import fees.FeeOptions;
import fees.FeesFragment;
import fees.FeesPm;
import feesdi.FeesInjector;
import feesupport.FeeFormatterFactory;
import dagger.internal.Factory;

import transaction.TransactionDraft;

public final class FeesMembersInjector implements FeesInjector {
    public FeeFormatterFactory feeFormatterFactory;
    public FeeRules feeRules;
    public Factory<TransactionDraft> transactionDraftProvider;
    public Factory<FeeOptions> feeOptionsProvider;
    public Factory<FeesPm> feesPmProvider;

    @Override
    public final void inject(FeesFragment feesFragment) {
        feesFragment.pm = feesPmProvider.get();
    }

}
