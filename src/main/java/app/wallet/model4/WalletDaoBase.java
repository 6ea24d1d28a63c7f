package app.wallet.model4;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;


import transactions.TransactionType;

public abstract class WalletDaoBase {
    public abstract void clearTransactions();

    public abstract i_2 insertAllCompletable(ArrayList transactions);

    /**
     * Clears before inserting, so any row left behind is one whose key the new list also carries.
     */
    public void replaceAll(ArrayList newTransactions) {
        TransactionType.Companion companion = TransactionType.Companion;
        clearTransactions();
        // Blocks until the insert finishes, so replaceAll returns only after both steps.
        insertAllCompletable(newTransactions).f();
    }

    public abstract Flow<List<TransactionRecord>> observeTransactions(int transactionType);
}
