// Stand-in for the JPush client's cn.jpush.android.api.JPushMessage: the result of an alias or tag operation.
package cn.jpush.android.api;

/**
 * Only alias, sequence and error code exist here; the real class also carries tags and check
 * results.
 */
public class JPushMessage {

    private String alias;
    private int sequence;
    private int errorCode;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
