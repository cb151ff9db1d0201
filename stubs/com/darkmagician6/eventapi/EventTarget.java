// Stand-in for the event library's listener annotation: marks a one-argument method that EventManager calls for events of that argument's type.
package com.darkmagician6.eventapi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * No priority value, unlike EventAPI's.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventTarget {
}
