package app.di.providers;

import app.di2.BuilderState;
import app.di2.DomainSuffixRules;
import app.di2.LinkLabelFormatter;
import app.di2.ModuleHolder;
import app.di2.OptionalFeeMapper;
import app.di2.Payload;
import app.di2.ReceiverWalletCheck;
import app.di2.SubcomponentHolder;
import app.di2.TransactionFeeMapper;
import app.navigation.MainNavigationFragment;

/**
 * The main screen's component (app.di2.MainComponent): it injects the main navigation fragment and
 * makes the child components of the screens opened under it, each over the root graph and itself.
 */
public interface ProviderComponent extends di.providers.FormatterProvider {
    TransactionFeeMapper transactionFeeMapper();

    void injectMembers(MainNavigationFragment mainNavigationFragment);

    BuilderState builderState();

    SubcomponentHolder subcomponentHolder();

    LinkLabelFormatter linkLabelFormatter();

    /** The child components' pair (root and main component), as the screens under the main screen look it up. */
    @Override
    default LinkLabelFormatter formatter() {
        return linkLabelFormatter();
    }

    Payload payload();

    ModuleHolder moduleHolder();

    ReceiverWalletCheck receiverWalletCheck();

    DomainSuffixRules domainSuffixRules();

    OptionalFeeMapper optionalFeeMapper();
}
