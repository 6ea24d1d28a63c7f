/*
 * Provider type that H4.a_2.a accepts as a delegate.
 */
package H4;

public interface b_2<T> extends javax.inject.Provider<T> {}
