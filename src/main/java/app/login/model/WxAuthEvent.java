/*
 * Carries one string code, given at construction and read back by its getter.
 */
package app.login.model;

public final class WxAuthEvent {
    public String code;

    public WxAuthEvent(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }

}
