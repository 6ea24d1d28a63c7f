package Rp;

import kotlinx.serialization.json.internal.WriteMode;

/** How app.di2.WalletLookup's decoder reads its top value: kotlinx.serialization's WriteMode. */
public enum H_2 {
    OBJ(WriteMode.OBJ);

    final WriteMode mode;

    H_2(WriteMode mode) {
        this.mode = mode;
    }
}
