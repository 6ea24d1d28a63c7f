package app.cachewriters;

/**
 * Writes the data of a cache entry into its file.
 */
public interface WriteSink {
}
