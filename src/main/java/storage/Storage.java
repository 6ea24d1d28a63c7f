package storage;

/**
 * The storage that a component's dependencies hand in (di4.AppComponent's Dependencies.storage()) and that
 * app.factory.ContextProvider passes on to a StorageService; the first commit calls no member of it.
 */
public interface Storage {
}
