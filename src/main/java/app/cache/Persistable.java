package app.cache;

import app.cachekeys.FileLocation;
import app.cachewriters.WriteSink;

import java.io.File;

/**
 * A file cache: the file stored under a key, and a writer that stores one.
 */
public interface Persistable {
    File get(FileLocation fileLocation);

    void put(FileLocation fileLocation, WriteSink writeSink);
}
