package app.holder;

/**
 * Posted when the session ends (logout or kick-out).
 */
public class LogoutEvent {
}
