/*
 * Callback interface whose single method takes nothing and returns nothing.
 */
package app.swap2;

public interface Task2 {
    void perform();
}
