/*
 * Turns the raw payment result map into two named fields, read once in the constructor.
 */
package app.mine.pay;

import java.util.Map;

/**
 * Result of an Alipay payV2 call, read from its map: resultStatus ("9000" is paid) and result.
 */
public class PayResult {

    public String resultStatus;
    public String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null.
        if (rawResult == null) {
            return;
        }
        // Keys missing from the map also give null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
