/*
 * Holds one string in a public final field set by the constructor.
 */
package app.text2;

public final class Text {
    public final String text;

    public Text(String string) {
        this.text = string;
    }
}
