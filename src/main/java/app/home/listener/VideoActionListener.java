/*
 * Gets the position of the tapped page, as VideoClickListener reports it from its fragment.
 */
package app.home.listener;

/**
 * A tap on a media page of the home page header.
 */
public interface VideoActionListener {
    void onMediaClick(int position);
}
