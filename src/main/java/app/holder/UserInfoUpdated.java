package app.holder;

/**
 * Posted after the user's profile was saved on the server.
 */
public class UserInfoUpdated {
}
