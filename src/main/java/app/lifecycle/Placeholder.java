/*
 * Marker interface with no methods, so implementers provide nothing.
 */
package app.lifecycle;

public interface Placeholder {

}
