/*
 * Receives Tag and Marker values, each given with an int id.
 */
package app.payload;

public interface Sink {
    public void acceptTag(Tag tag, int id);

    public void acceptMarker(Marker marker, int id);
}
