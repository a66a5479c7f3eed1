// Stand-in for the IM cloud that the app's IM SDK stand-in talks to: login by IM token, P2P sessions, recent contacts.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ImApi {

    static void register(StubServer s) {
        s.route("nim/login", c -> {
            if (!c.server.isImTokenValid(String.valueOf(c.str("account")), c.str("token"))) throw Call.fail("IM令牌无效");
            return null;
        });
        s.route("nim/session", c -> {
            String from = c.str("from"), to = c.need("to", "会话对象");
            if (from != null) {
                long now = System.currentTimeMillis();
                sessions(c.st, from).put(to, now);
                sessions(c.st, to).put(from, now);
            }
            return null;
        });
        s.route("nim/recent", c -> {
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Long> e : sessions(c.st, c.need("account", "账号")).entrySet()) {
                Store.User peer = null;
                try {
                    peer = c.st.users.get(Long.parseLong(e.getKey()));
                } catch (NumberFormatException ignored) {
                }
                out.add(0, Call.m("contactId", e.getKey(), "content", peer == null ? "" : peer.nickName, "time", e.getValue()));
            }
            return out;
        });
    }

    static synchronized Map<String, Long> sessions(Store st, String account) {
        return st.imSessions.computeIfAbsent(account, k -> new LinkedHashMap<>());
    }
}
