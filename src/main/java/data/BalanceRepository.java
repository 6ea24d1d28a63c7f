package data;

/**
 * The balance source that app.bundle2.ConfigBundle carries beside a storage.StorageRepository; the first commit
 * calls no member of it.
 */
public interface BalanceRepository {
}
