/*
 * Gives subclasses two insertion-ordered maps, created empty at construction and never reassigned.
 */
package app.model.registry;

import java.util.LinkedHashMap;

public abstract class RegistryBase {
    public final LinkedHashMap index;
    public final LinkedHashMap reverseIndex;

    public RegistryBase(){
        index = new LinkedHashMap<>();
        reverseIndex = new LinkedHashMap<>();
    }
}
