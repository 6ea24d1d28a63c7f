/*
 * Every public method ends in one of five bodies: toText for any Number, toBigInteger and
 * toBigDecimal for text, and listToString and toList for lists. All the other methods only
 * delegate to them, so a change to a storage rule belongs in those five bodies and reaches every
 * alias at once. The conversions keep no state and each is static, so the DAOs can call them from
 * any thread.
 */
package converters;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Room type converters of the database: amounts (BigInteger, BigDecimal) are stored as plain
 * decimal text, lists as a JSON array text (strings stay strings, whole numbers come back as
 * Integer). A NULL column (null text) gives null, and null values are stored as null.
 * The generated DAOs call each conversion under several names; all of them share one rule.
 */
public final class BigIntegerConverter {

    // ---- amount -> text

    public static String toText(Number value) {
        if (value == null) {
            return null;
        }
        // BigDecimal needs toPlainString because its toString can switch to exponent form: new
        // BigDecimal("1E+3") prints as "1E+3" but is stored as "1000". Any other Number, such as a
        // BigInteger 42, is written by toString as "42".
        return value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString();
    }

    public static String bigDecimalToString(Number value) { return toText(value); }

    public static String bigIntegerToString(Number value) { return toText(value); }

    public static String decimalToString(Number value) { return toText(value); }

    public static String format(Number value) { return toText(value); }

    public static String formatDecimal(Number value) { return toText(value); }

    public static String formatNullableDecimal(Number value) { return toText(value); }

    public static String fromBigDecimal(Number value) { return toText(value); }

    public static String fromBigInteger(Number value) { return toText(value); }

    public static String toDatabase(Number value) { return toText(value); }

    public static String toDbString(Number value) { return toText(value); }

    public static String toStr(Number value) { return toText(value); }

    public static String toTextOrNull(Number value) { return toText(value); }

    // ---- text -> BigInteger

    public static BigInteger toBigInteger(String text) {
        // The text is trimmed first, so " 42 " reads as 42. Text that is not a whole decimal
        // number, such as "1.5", makes the BigInteger constructor throw NumberFormatException.
        return text == null ? null : new BigInteger(text.trim());
    }

    public static BigInteger f(String text) { return toBigInteger(text); }

    public static BigInteger fromDatabase(String text) { return toBigInteger(text); }

    public static BigInteger fromStr(String text) { return toBigInteger(text); }

    public static BigInteger fromString(String text) { return toBigInteger(text); }

    public static BigInteger fromText(String text) { return toBigInteger(text); }

    public static BigInteger parseBigInteger(String text) { return toBigInteger(text); }

    public static BigInteger stringToBigInteger(String text) { return toBigInteger(text); }

    // ---- text -> BigDecimal

    public static BigDecimal toBigDecimal(String text) {
        // The scale is kept as written: "1.50" reads back with scale 2 and "1000" with scale 0.
        // Exponent text such as "1E+3" also parses. Malformed text throws NumberFormatException.
        return text == null ? null : new BigDecimal(text.trim());
    }

    public static BigDecimal e(String text) { return toBigDecimal(text); }

    public static BigDecimal fromDbString(String text) { return toBigDecimal(text); }

    public static BigDecimal parseBigDecimal(String text) { return toBigDecimal(text); }

    public static BigDecimal stringToBigDecimal(String text) { return toBigDecimal(text); }

    public static BigDecimal stringToDecimal(String text) { return toBigDecimal(text); }

    // ---- list <-> text

    public static String listToString(List<?> list) {
        if (list == null) {
            return null;
        }
        // Each element becomes one array entry: a Number stays a JSON number, null becomes JSON
        // null, and anything else is stored as its toString text. For example, [7, "btc", null] is
        // written as [7,"btc",null].
        JsonArray array = new JsonArray();
        for (Object item : list) {
            if (item == null) {
                // The cast picks the JsonElement overload of add, because a bare null would be
                // ambiguous among add's String, Number, Boolean and Character overloads.
                array.add((JsonElement) null);
            } else if (item instanceof Number) {
                array.add((Number) item);
            } else {
                array.add(item.toString());
            }
        }
        return array.toString();
    }

    public static String fromList(List<?> list) { return listToString(list); }

    public static String joinList(List<?> list) { return listToString(list); }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List toList(String text) {
        if (text == null) {
            return null;
        }
        List result = new ArrayList();
        // The text must hold a JSON array; any other JSON value makes getAsJsonArray throw.
        for (JsonElement element : JsonParser.parseString(text).getAsJsonArray()) {
            if (element == null || element.isJsonNull()) {
                result.add(null);
                continue;
            }
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            // A JSON number is read back with getAsInt and any other primitive as its string, so
            // [7,"btc"] returns an Integer 7 and the String "btc".
            result.add(primitive.isNumber() ? (Object) primitive.getAsInt() : primitive.getAsString());
        }
        return result;
    }

    @SuppressWarnings("rawtypes")
    public static List h(String text) { return toList(text); }

    @SuppressWarnings("rawtypes")
    public static List parseList(String text) { return toList(text); }

    @SuppressWarnings("rawtypes")
    public static List stringToList(String text) { return toList(text); }

    @SuppressWarnings("rawtypes")
    public static List toIntegerList(String text) { return toList(text); }

    @SuppressWarnings("unchecked")
    public static List<String> toStringList(String text) { return toList(text); }
}
