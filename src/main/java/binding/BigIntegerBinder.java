package binding;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.math.BigInteger;

import converters.BigIntegerConverter;

/**
 * Binds a BigInteger column value as text (the form the tables store amounts in), or NULL.
 */
public final class BigIntegerBinder {
    private BigIntegerBinder() {
    }

    public static void bind(BigIntegerConverter converter, BigInteger value, SupportSQLiteStatement statement, int index) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, BigIntegerConverter.toText(value));
        }
    }

    public static void bindBigInteger(BigIntegerConverter converter, BigInteger value, SupportSQLiteStatement statement, int index) {
        bind(converter, value, statement, index);
    }
}
