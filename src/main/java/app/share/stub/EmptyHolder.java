/*
 * Declares an empty final class that has no members or behavior.
 */
package app.share.stub;

public final class EmptyHolder {
}
