/*
 * Callback contract that receives a Payload and an int flag for each event.
 */
package app.callback;

public interface Callback {
    void onEvent(Payload payload, int flag);
}
