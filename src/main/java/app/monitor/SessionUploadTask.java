/*
 * Serialises the shared app info map through r1.c_2.d, encodes the text as UTF-8 and sends it to
 * the session collection URL with the map's aid appended. Every failure, including the upload's,
 * is caught and dropped.
 */
package app.monitor;

import android.content.Context;
import java.util.Map;

public final class SessionUploadTask implements Runnable {
    @Override
    public final void run() {
        Map appInfo = NpthHolder.sharedPrefs.f();
        try {
            Object headerMap = r1.c_2.d(appInfo);
            byte[] data = headerMap.toString().getBytes("UTF-8");
            // A missing aid key gives null here, and string concatenation then puts the text
            // "null" into the URL.
            Object aid = appInfo.get("aid");
            String url = "https://apmplus.volces.com/monitor/collect/c/session?device_platform=android&version_code=138&iid=iid&aid=" + aid;
            try {
                U.c_2.o(url, data, true);
            } catch (Throwable uploadError) {
                Context appContext = NpthHolder.context;
                uploadError.getMessage();
            }
        } catch (Throwable e) {
        }
    }
}
