/*
 * Immutable label and value strings. Equality is identity, so each new instance counts as
 * different.
 */
package dialog;

public final class LabelValuePair {
   public LabelValuePair(String label, String value) {
      this.label = label;
      this.value = value;
   }

   public final String label;
   public final String value;
}
