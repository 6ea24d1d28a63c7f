package app.runtime;

/**
 * Three-level logging sink taking ready-built messages.
 */
public interface Logger2 {

    void debug(String message);

    void info(String message);

    void error(String message);
}
