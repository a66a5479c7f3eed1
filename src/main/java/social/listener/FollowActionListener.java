/*
 * Callback contract for a followed user's row: one method per action, each given the user's id.
 */
package social.listener;

/**
 * Taps on a followed user's row: unfollow, or open the user's home page
 */
public interface FollowActionListener {
    /**
     * Unfollows the user. Opening the home page is reported separately through onOpenHomePage.
     */
    void onUnfollow(String userId);

    void onOpenHomePage(String userId);
}
