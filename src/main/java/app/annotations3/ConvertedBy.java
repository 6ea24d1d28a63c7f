/*
 * Runtime-visible annotation that names a Codec class for a type or type use. If with is not set,
 * it defaults to the Codec interface itself.
 */
package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ConvertedBy {
    Class<? extends Codec> with() default Codec.class;
}
