package app.pairing;

import app.rx.support.ScriptType;

import app.device.DeviceGateway;
import device.gateway.DeviceService;

import app.mnemonic.MnemonicWellDonePm;

/**
 * kind picks what get() builds. Target must be a ScriptType for 0, otherwise a javax.inject.Provider yielding a
 * DeviceGateway.
 */
public final class PairingFactory implements javax.inject.Provider {

    public final int kind;

    public final Object target;

    public PairingFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ((ScriptType) this.target).getClass();
                return new MnemonicWellDonePm();
            default:
                return new DeviceService((DeviceGateway) ((javax.inject.Provider) this.target).get());
        }
    }
}
