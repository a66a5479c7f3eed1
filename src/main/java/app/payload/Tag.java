/*
 * Empty class with no members; Sink.acceptTag takes it as an argument.
 */
package app.payload;

public class Tag {

}
