package useragent;

/**
 * One library's name and version, as the user agent lists it (app.text.ComponentRegistrar2 asks
 * the component container for the set of these).
 */
public final class VersionEntry {
    public final String libraryName;
    public final String version;

    public VersionEntry(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }

    @Override
    public String toString() {
        return libraryName + "/" + version;
    }
}
