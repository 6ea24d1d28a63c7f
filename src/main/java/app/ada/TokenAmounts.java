/*
 * Groups a token with two BigDecimal values, an amount and a fee, as one immutable holder with no
 * behaviour.
 */
package app.ada;

import tx.Token;

import java.math.BigDecimal;

public final class TokenAmounts {

    public final Token token;
    public final BigDecimal amount;
    public final BigDecimal fee;

    public TokenAmounts(Token token, BigDecimal amount, BigDecimal fee) {
        this.token = token;
        this.amount = amount;
        this.fee = fee;
    }
}
