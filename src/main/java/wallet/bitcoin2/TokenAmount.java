/*
 * Token amount extending TransactionBase. It keeps symbol, value, name, decimals, input entries,
 * an item list and a size. There are two constructors. An ArrayList argument picks the first one,
 * which stores the list as given. Any other List picks the second one, which copies the items into
 * a new ArrayList.
 */
package wallet.bitcoin2;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.transaction.TransactionBase;
public final class TokenAmount extends TransactionBase {
    public final String symbol;
    public final BigDecimal value;
    public final String name;
    public final int decimals;
    public final ArrayList<address.TxInput> entries;
    public final ArrayList items;
    public final int size;

    public TokenAmount(String symbol, BigDecimal value, String name, int decimals, ArrayList<address.TxInput> entries, ArrayList items, int size) {
        // Symbol and value go to the superclass and are also kept in this class's own fields,
        // which the getters below return.
        super(symbol, value);
        this.symbol = symbol;
        this.value = value;
        this.name = name;
        this.decimals = decimals;
        this.entries = entries;
        this.items = items;
        this.size = size;
    }

    /** With the outputs as any list (bitcoin.decode.BuildDecodedTransaction hands its external outputs). */
    public TokenAmount(String symbol, BigDecimal value, String name, int decimals, ArrayList<address.TxInput> entries, java.util.List<?> items, int size) {
        super(symbol, value);
        this.symbol = symbol;
        this.value = value;
        this.name = name;
        this.decimals = decimals;
        this.entries = entries;
        // Copies the elements, so later changes to the caller's list are not seen here; a null
        // list throws NullPointerException.
        this.items = new ArrayList<Object>(items);
        this.size = size;
    }

    /**
     * Returns this class's field, not anything read from the superclass.
     */
    public final BigDecimal getValue() {
        return this.value;
    }

    public final String getSymbol() {
        return this.symbol;
    }
}
