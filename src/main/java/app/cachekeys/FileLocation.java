package app.cachekeys;

/**
 * The key a cached file is stored under.
 */
public interface FileLocation {
}
