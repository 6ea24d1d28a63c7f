/*
 * Mutable bundle of four label texts, a string value and two nullable Boolean flags, all starting
 * as null.
 */
package app.wallet.send;

public final class FilterOptions {

    public ButtonLabel.Text firstLabel;

    public ButtonLabel.Text secondLabel;

    public ButtonLabel.Text thirdLabel;

    public String value;

    public Boolean firstFlag;

    public Boolean secondFlag;

    public ButtonLabel.Text lastLabel;
}
