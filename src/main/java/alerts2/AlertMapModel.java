package alerts2;

import java.util.ArrayList;

import strings.StringBuilderUtils;

/**
 * Value holder for an alert screen; equality and hash cover both fields.
 */
public final class AlertMapModel {
    public final ArrayList content;
    public final String targetPrice;

    public AlertMapModel(String targetPrice, ArrayList content) {
        this.content = content;
        this.targetPrice = targetPrice;
    }

    /** The target price under the name the alert edit (app.navigation.DispatchingFunctionAdapter kind 16) reads it by. */
    public final String getQuery() {
        return targetPrice;
    }

    /** The alert's rows under the name kind 16 reads them by. */
    public final ArrayList getItems() {
        return content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertMapModel)) {
            return false;
        }
        AlertMapModel alertMapModel = (AlertMapModel) obj;
        ArrayList otherContent = alertMapModel.content;
        // A null content or targetPrice throws here and in hashCode.
        if (!this.content.equals(otherContent)) {
            return false;
        }
        return this.targetPrice.equals(alertMapModel.targetPrice);
    }

    @Override
    public final int hashCode() {
        // Example: content hash 2 and price hash 5 give 2 * 31 + 5 = 67.
        int hash = (this.content.hashCode() * 31) + this.targetPrice.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AlertMapModel(content=");
        sb.append(this.content);
        sb.append(", targetPrice=");
        // The helper appends the price and the closing parenthesis.
        return StringBuilderUtils.appendTwo(sb, this.targetPrice, ")");
    }
    /** The target price text, which fills the empty price input (app.wallet.litecoin.MultiplexHandler kind 16). */
    public final String getAsset() {
        return this.targetPrice;
    }

    /** The alert screen's rows. */
    @SuppressWarnings("unchecked")
    public final java.util.List<app.list.LoadingItemModel> getAlerts() {
        return this.content;
    }
}
