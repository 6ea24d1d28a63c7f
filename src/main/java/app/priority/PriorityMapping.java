/*
 * Two-way lookup between datatransport Priority values and the integers 0, 1 and 2, filled once in
 * a static block: the HashMap is the source and the SparseArray is built from it.
 */
package app.priority;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

public final class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // HashMap iteration order is arbitrary, but SparseArray.append still keeps keys sorted
        // when a key is not the largest.
        for (Priority value : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(value), value);
        }
    }

    /**
     * fromInt(2) returns HIGHEST; a value outside 0 to 2, such as 3, throws
     * IllegalArgumentException.
     */
    public static Priority fromInt(int priorityInt) {
        Priority priority = priorityByValue.get(priorityInt);

        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + priorityInt);
        }

        return priority;
    }

    public static int toInt(Priority priority) {
        Integer integer = valueByPriority.get(priority);

        if (integer == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }

        return integer;
    }

}
