package wallet.create;

import app.encoding3.Codec;

import java.util.concurrent.Callable;

import mnemonic.MnemonicPhrase;

/**
 * Each call returns a new MnemonicPhrase and may throw CodecException.
 */
public final class DefaultResultCallable implements Callable {
  
    @Override
    public final Object call() throws Codec.CodecException {
        return new MnemonicPhrase();
    }
}
