package login.handlers.event;

/**
 * Posted after the password of the signed-in account was changed; only its type carries meaning.
 */
public class LoginChangedEvent {
}
