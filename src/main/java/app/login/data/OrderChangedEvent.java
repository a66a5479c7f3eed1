/*
 * Holds one string value, readable and writable directly or through its accessors.
 */
package app.login.data;

public class OrderChangedEvent {
    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
