/*
 * An empty class whose only information is its own type.
 */
package app.login.data;

public class PaySuccessEvent {
}
