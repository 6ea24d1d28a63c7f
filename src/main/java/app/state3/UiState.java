/*
 * Base UI state type with a single Default singleton variant.
 */
package app.state3;

public abstract class UiState {
  public static final class Default extends UiState {
    public static final UiState.Default INSTANCE = new UiState.Default();
  }
}
