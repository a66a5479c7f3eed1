/*
 * Empty final class that declares no fields, methods or constructors.
 */
package app.social.util;

public final class Placeholder {
}
