package app.social.util;

/**
 * Posted when a poster is published; the social feed reloads on it.
 */
public class SocialRefreshEvent {
}
