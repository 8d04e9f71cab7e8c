// Part of the stub backend server: the calls the main screen makes at start (api/Group/index,
// api/Group/get_user for the IM info providers, api/Welcome/update_time).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MainApi {
    static void install(StubServer server) {
        Store store = server.store;
        // The IM groups the logged-in user belongs to: [{rongy_id, name, img}].
        server.on("api/Group/index", r -> {
            String userId = Store.text(r.requireUser().get("id"));
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> member : store.table("group_members")) {
                if (userId.equals(Store.text(member.get("user_id")))) {
                    Map<String, Object> group = store.find("groups", "rongy_id", member.get("rongy_id"));
                    if (group != null) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("rongy_id", Store.text(group.get("rongy_id")));
                        row.put("name", group.get("name"));
                        row.put("img", group.get("img"));
                        groups.add(row);
                    }
                }
            }
            return groups;
        });
        // The public info of one user (the IM user id is the user's id): {user_id, nick_name, img}.
        server.on("api/Group/get_user", r -> {
            r.requireUser();
            Map<String, Object> user = store.find("users", "id", r.param("user_id", "-"));
            if (user == null) {
                throw new StubServer.Fail(404, "用户不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_id", Store.text(user.get("id")));
            data.put("nick_name", user.get("nick_name"));
            data.put("img", user.get("img"));
            return data;
        });
        // Records the logged-in user's last visit.
        server.on("api/Welcome/update_time", r -> {
            r.requireUser().put("login_time", System.currentTimeMillis() / 1000);
            return null;
        });
    }
}
