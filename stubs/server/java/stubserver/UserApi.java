// Part of the stub backend server: api/User/* (the logged-in user's own data).
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class UserApi {
    static void install(StubServer server) {
        Store store = server.store;
        server.on("api/User/base", r -> {
            Map<String, Object> user = r.requireUser();
            String id = Store.text(user.get("id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("category", user.get("category"));
            data.put("img", user.get("img"));
            data.put("nick_name", user.get("nick_name"));
            data.put("integral", Store.text(user.get("integral")));
            data.put("grade_id", user.get("grade_id"));
            data.put("signature", user.get("sign"));
            data.put("balance", Store.text(user.get("balance")));
            data.put("attent", String.valueOf(count(store, "user_id", id)));
            data.put("fans", String.valueOf(count(store, "target_id", id)));
            return data;
        });
    }

    /** Follows made by (user_id) or to (target_id) the user. */
    static int count(Store store, String field, String id) {
        int n = 0;
        for (Map<String, Object> row : store.table("follows")) {
            if (id.equals(Store.text(row.get(field)))) {
                n++;
            }
        }
        return n;
    }
}
