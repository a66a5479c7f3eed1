/*
 * Builds the session header map and the OkHttp bodies that backend requests use: JSON text under a
 * UTF-8 JSON media type, and single-file multipart parts.
 */
package app.common.util;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Headers and bodies of the backend's requests.
 */
public class RequestUtils {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The session headers: "token" and "userCode" (the user id), empty when logged out.
     */
    public static HashMap<String, String> buildSignedParams() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", AccountUtils.getToken());
        String userId = AccountUtils.getUserId();
        // A null or empty user id becomes "", so the map always holds both keys with string
        // values.
        headers.put("userCode", TextUtils.isEmpty(userId) ? "" : userId);
        return headers;
    }

    public static RequestBody toRequestBody(JSONObject json) {
        // The JSON object must not be null; its toString text becomes the body.
        return toJsonRequestBody(json.toString());
    }

    public static RequestBody toJsonRequestBody(String json) {
        return RequestBody.create(JSON, json);
    }

    public static MultipartBody.Part createFilePart(String path) {
        File file = new File(path);
        // The part goes under the form field "file", with the file's own name and a generic binary
        // type; the file must exist when the body is written.
        return MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }
}
