/*
 * Immutable pair of optional selections, a fiat amount to send and a crypto asset to receive,
 * compared and hashed by both fields together.
 */
package app.state2;

import common.Optional;

public final class PreviewSelectorModel {
    public final Optional<FiatAmount> sendFiat;
    public final Optional<SelectedAssetModel> receiveCrypto;

    public PreviewSelectorModel(Optional<FiatAmount> sendFiat, Optional<SelectedAssetModel> receiveCrypto) {
        this.sendFiat = sendFiat;
        this.receiveCrypto = receiveCrypto;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreviewSelectorModel)) {
            return false;
        }
        PreviewSelectorModel model = (PreviewSelectorModel) other;
        return this.sendFiat.equals(model.sendFiat) &&
                this.receiveCrypto.equals(model.receiveCrypto);
    }

    /**
     * Folds sendFiat and then receiveCrypto with factor 31 onto a fixed seed; for example, hashes
     * 1 and 2 give (2 + 1*31)*31 + 52469 = 53492.
     */
    public final int hashCode() {
        return 52469 +
                ((this.receiveCrypto.hashCode() + (this.sendFiat.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "PreviewSelectorModel(sendFiat=" + this.sendFiat +
                ", receiveCrypto=" + this.receiveCrypto +
                ", amount=500)";
    }
}
