/*
 * Gives a PIN fragment its pm from pinPmProvider. The TON wallet, PIN hasher and PIN storage
 * factories are public fields held alongside it, and outside code assigns all four.
 */
package app.di2;

import chains.PinHasherFactory;
import factory.PinStorageFactory;
import dagger.internal.Factory;
import pin.PinFragment;
import pin.PinPm;
import pindi.PinInjector;
import tontransfer.TonWalletFactory;

public final class PinMembersInjector implements PinInjector {
    public TonWalletFactory tonWalletFactory;
    public PinHasherFactory pinHasherFactory;
    public PinStorageFactory pinStorageFactory;
    public Factory<PinPm> pinPmProvider;

    @Override
    public final void inject(PinFragment pinFragment) {
        pinFragment.pm = pinPmProvider.get();
    }

}
