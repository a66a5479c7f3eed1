package social.listener;

/**
 * 文本输入监听
 */
public interface TextInputListener {
    /**
     * Receives the entered text. Clearing is reported separately through onTextCleared.
     */
    void onTextInput(String text);

    void onTextCleared(String nextText);
}
