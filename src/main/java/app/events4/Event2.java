/*
 * Three stateless event kinds under one abstract base; EventDispatcher tells them apart only with
 * instanceof.
 */
package app.events4;

public abstract class Event2 {

    public static final class Loading extends Event2 {
        public Loading() {
        }
    }

    public static final class Failed extends Event2 {
        public Failed() {
        }
    }

    public static final class Loaded extends Event2 {
        public Loaded() {
        }
    }
}
