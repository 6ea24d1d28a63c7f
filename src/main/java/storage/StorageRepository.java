package storage;

/**
 * The storage that app.bundle2.ConfigBundle carries beside a data.BalanceRepository; the first commit calls no
 * member of it.
 */
public interface StorageRepository {
}
