/*
 * Lookup contract: resolve one class id, test applicability for a name and a set, or find all
 * results for a name.
 */
package app.types;

import Go.e_2;

import fp.b_2;
import fp.c_2;
import fp.f_2;

import java.util.Collection;

public interface TypeResolver {
    e_2 resolve(b_2 classId);

    boolean isApplicable(c_2 fqName, f_2 classNames);

    Collection<e_2> findAll(c_2 fqName);
}
