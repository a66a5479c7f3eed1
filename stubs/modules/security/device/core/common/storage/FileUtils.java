// Stand-in for the payment SDK's internal file helper (modules.security.device...storage.FileUtils), as far as com.alipay.apmobilesecuritysdk.f.a_2 calls it.
package modules.security.device.core.common.storage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {

    /** The whole file as UTF-8 text, or null when it does not exist. */
    public static String read(String fileName) throws IOException {
        File file = new File(fileName);
        if (!file.isFile()) {
            return null;
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Replaces the file's content with the text, as UTF-8. */
    public static void write(String fileName, String data) throws IOException {
        Files.write(new File(fileName).toPath(), data.getBytes(StandardCharsets.UTF_8));
    }
}
