// Stand-in for the IM cloud that the app's IM SDK stand-in talks to: login by IM token, P2P sessions, location messages, recent contacts with each session's last message.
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
        s.route("nim/send", c -> {
            Store.ImMessage m = new Store.ImMessage();
            m.from = c.need("from", "发送者");
            m.to = c.need("to", "会话对象");
            m.content = c.need("content", "消息");
            m.latitude = c.dbl("latitude");
            m.longitude = c.dbl("longitude");
            m.time = System.currentTimeMillis();
            c.st.imMessages.add(m);
            sessions(c.st, m.from).put(m.to, m.time);
            sessions(c.st, m.to).put(m.from, m.time);
            return null;
        });
        s.route("nim/recent", c -> {
            List<Object> out = new ArrayList<>();
            String account = c.need("account", "账号");
            for (Map.Entry<String, Long> e : sessions(c.st, account).entrySet()) {
                String content = "";
                for (Store.ImMessage m : c.st.imMessages) {
                    if (m.from.equals(account) && m.to.equals(e.getKey()) || m.to.equals(account) && m.from.equals(e.getKey())) content = m.content;
                }
                out.add(0, Call.m("contactId", e.getKey(), "content", content, "time", e.getValue()));
            }
            return out;
        });
    }

    static synchronized Map<String, Long> sessions(Store st, String account) {
        return st.imSessions.computeIfAbsent(account, k -> new LinkedHashMap<>());
    }
}
