/*
 * Orders Google Drive files by creation time, oldest first. A file with no created time is treated
 * as time 0, so it sorts ahead of every dated file.
 */
package backup.drive;

import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.File;

import java.util.Comparator;

public final class CreatedTimeComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        DateTime createdTime = ((File) first).getCreatedTime();
        // Files without a creation time sort as if created at 0
        Long firstCreated = createdTime != null ? createdTime.getValue() : 0L;
        DateTime createdTime2 = ((File) second).getCreatedTime();
        // For example, a file with no date against one created at 1000 compares 0 with 1000 and
        // gives a negative result.
        return kotlin.comparisons.ComparisonsKt.compareValues(firstCreated, createdTime2 != null ? createdTime2.getValue() : 0L);
    }
}
