/*
 * Element-free marker annotation for parameters, methods and fields; default class retention
 * applies.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface Targetable {
}
