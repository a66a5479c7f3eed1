/*
 * An empty class with no fields or methods, carrying no data.
 */
package app.login.data;

public class LoginPlaceholder {
}
