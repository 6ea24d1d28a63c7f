/*
 * Single-method callback that receives a MnemonicWellDoneDialog in onPairing.
 */
package app.pairing;

import app.mnemonic.MnemonicWellDoneDialog;

public interface PairingListener {
    void onPairing(MnemonicWellDoneDialog mnemonicWellDoneDialog);
}
