/*
 * Empty class with no fields or methods; Callback.onEvent takes it as its argument.
 */
package app.callback;

public class Payload {

}
