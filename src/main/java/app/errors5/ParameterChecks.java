/*
 * Null guard that throws NullPointerException with the parameter name as its message.
 */
package app.errors5;

public final class ParameterChecks {
    public static void requireParameter(Object parameter, String name) {
        if (parameter == null) {
            throw new NullPointerException(name);
        }
    }
}
