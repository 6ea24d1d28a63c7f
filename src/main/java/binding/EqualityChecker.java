/*
 * Decides whether a newly arrived model equals the previous one.
 */
package binding;

public interface EqualityChecker<T> {
    boolean areEqual(T lastData, T dataModel);
}
