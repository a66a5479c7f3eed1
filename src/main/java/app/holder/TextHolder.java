/*
 * Mutable holder for one string, reachable directly or through its getter and setter.
 */
package app.holder;

public class TextHolder {

    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
