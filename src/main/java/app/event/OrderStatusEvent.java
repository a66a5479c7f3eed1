/*
 * Immutable event pairing an order id with the numeric state the server returned; both values are
 * fixed at construction.
 */
package app.event;

/**
 * Posted after an order action on the detail screen with the state the server returned; the order
 * list moves the matching row to that state.
 */
public class OrderStatusEvent {

    public final String orderId;
    public final int state;

    public OrderStatusEvent(String orderId, int state) {
        this.orderId = orderId;
        this.state = state;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getState() {
        return state;
    }
}
