/*
 * Holds public providers and factories for a dapps screen, all assigned by outside code after
 * construction. On inject it sets the fragment's pm from dappsPmProvider.
 */
package app.di2;

import dapps.DappsFragment;
import dappsdata.DappsRepository;
import dappsdi.DappsInjector;
import dappsui.DappsPm;
import domain.DappRegistry;
import factory.NodeClientFactory;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import usecase.GetDappsUseCase;

public final class DappsMembersInjector implements DappsInjector {
    public InstanceFactory argumentsFactory;
    public Factory<GetDappsUseCase> getDappsUseCaseProvider;
    public Factory<DappsRepository> dappsRepositoryProvider;
    public InstanceFactory stateFactory;
    public NodeClientFactory nodeClientFactory;
    public InstanceFactory paramsFactory;
    public Factory<DappRegistry> dappRegistryProvider;
    public Factory<DappsPm> dappsPmProvider;

    @Override
    public final void inject(DappsFragment dappsFragment) {
        // Only dappsPmProvider is read here. If it is still null, the call throws
        // NullPointerException and the fragment's pm stays unset.
        dappsFragment.pm = dappsPmProvider.get();
    }

}
