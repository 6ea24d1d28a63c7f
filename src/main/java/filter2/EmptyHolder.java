/*
 * Stateless class with only a no-argument constructor and no other members.
 */
package filter2;

public final class EmptyHolder {
    public EmptyHolder() {
    }
}
