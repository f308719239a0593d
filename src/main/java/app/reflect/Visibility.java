/*
 * Four visibility levels; ordinals run from PUBLIC as 0 to PRIVATE as 3.
 */
package app.reflect;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;
}
