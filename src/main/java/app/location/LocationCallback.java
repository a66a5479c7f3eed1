/*
 * Delivers a location request's result: a filled LocationInfo or an error code.
 */
package app.location;

public interface LocationCallback {
    void onLocationReceived(LocationInfo info);

    void onError(int code);
}
