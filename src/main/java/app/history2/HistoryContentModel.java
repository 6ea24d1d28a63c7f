/*
 * A value object with final fields holding what the history screen renders: the transaction list,
 * the filter counter text and two button flags. equals, hashCode and toString cover all four
 * fields, so two models with equal content compare equal and hash alike.
 */
package app.history2;



import app.text.BooleanToStringHelper;

import java.util.ArrayList;

public final class HistoryContentModel {
    public final boolean showCancelButton;
    public final ArrayList transactions;
    public final String filterCounter;
    public final boolean enableFilterButton;

    public HistoryContentModel(boolean showCancelButton, ArrayList transactions, String filterCounter, boolean enableFilterButton) {
        this.showCancelButton = showCancelButton;
        this.transactions = transactions;
        this.filterCounter = filterCounter;
        this.enableFilterButton = enableFilterButton;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryContentModel)) {
            return false;
        }
        HistoryContentModel historyContentModel = (HistoryContentModel) obj;
        // transactions and filterCounter are dereferenced without null checks, so both must be
        // non-null for equals and hashCode to work.
        return this.showCancelButton == historyContentModel.showCancelButton && this.transactions.equals(historyContentModel.transactions) && this.filterCounter.equals(historyContentModel.filterCounter) && this.enableFilterButton == historyContentModel.enableFilterButton;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order as ((s*31 + t)*31 + f)*31 + e; Boolean.hashCode
        // gives 1231 for true and 1237 for false.
        int hashList = (Boolean.hashCode(this.showCancelButton) * 31 + this.transactions.hashCode()) * 31;
        return Boolean.hashCode(this.enableFilterButton) + (hashList + this.filterCounter.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HistoryContentModel(showCancelButton=");
        sb.append(this.showCancelButton);
        sb.append(", transactions=");
        sb.append(this.transactions);
        sb.append(", filterCounter=");
        sb.append(this.filterCounter);
        sb.append(", enableFilterButton=");
        return BooleanToStringHelper.append(sb, this.enableFilterButton, ")");
    }
}
