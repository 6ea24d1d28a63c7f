/*
 * Callable that returns a newly constructed MnemonicPhrase on every call and declares
 * CodecException as its checked failure.
 */
package wallet.create;

import app.encoding3.CodecException;

import java.util.concurrent.Callable;

import mnemonic.MnemonicPhrase;

public final class DefaultResultCallable implements Callable<MnemonicPhrase> {
  
    @Override
    public final MnemonicPhrase call() throws CodecException {
        return new MnemonicPhrase();
    }
}
