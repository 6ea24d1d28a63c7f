/*
 * Immutable holder of four Mapper instances, each taking a list of strings to one string, grouped
 * under the key, value, name and type roles. The constructor stores them as given, with no null
 * checks.
 */
package app.bindings.keys;

import mapping.Mapper;

import java.util.List;

public final class ResolverSet {

    public final Mapper<List<String>, String> keyResolver;

    public final Mapper<List<String>, String> valueResolver;

    public final Mapper<List<String>, String> nameResolver;

    public final Mapper<List<String>, String> typeResolver;

    public ResolverSet(Mapper<List<String>, String> keyResolver, Mapper<List<String>, String> valueResolver, Mapper<List<String>, String> nameResolver, Mapper<List<String>, String> typeResolver) {
        this.keyResolver = keyResolver;
        this.valueResolver = valueResolver;
        this.nameResolver = nameResolver;
        this.typeResolver = typeResolver;
    }
}
