/*
 * Supplies request, install and session identifiers plus events, headers, labels and user info,
 * all left to implementers.
 */
package app.monitor;

import java.util.List;
import java.util.Map;

public interface AppInfoProvider {
    String getRequestId();

    String getInstallId();

    String getSessionId();

    List getEvents();

    Map getHeaders();

    Map getLabels();

    Map getUserInfo();
}
