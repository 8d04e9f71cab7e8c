// Part of the stub backend server: the settings area: api/User_setting/* (profile, passwords, WeChat
// binding, change of mobile, partner application, feedback, travellers list), api/Shoping_address/*
// (shipping addresses, table "addresses"), api/Upload/index (one file) and a user's home page
// (api/Dynamic/user_info).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SettingApi {
    static void install(StubServer server) {
        Store store = server.store;
        server.on("api/Upload/index", r -> {
            if (r.files.isEmpty()) {
                throw new StubServer.Fail(400, "请选择文件");
            }
            StubServer.Part part = r.files.get(0);
            String url = server.endPoint() + "uploads/" + store.newId() + "-" + part.fileName;
            store.uploads.put(url, part.content);
            return url;
        });
        server.on("api/User_setting/info", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nick_name", user.get("nick_name"));
            data.put("signature", user.get("sign"));
            data.put("birthday", Store.text(user.get("birthday")));
            data.put("city", Store.text(user.get("city")));
            data.put("sex", Store.text(user.get("sex")));
            data.put("img", user.get("img"));
            return data;
        });
        server.on("api/User_setting/edit", r -> {
            Map<String, Object> user = r.requireUser();
            if (r.param("nick_name", "").isEmpty()) {
                throw new StubServer.Fail(400, "请输入昵称");
            }
            user.put("nick_name", r.param("nick_name"));
            user.put("sign", r.param("signature", ""));
            for (String field : new String[]{"img", "sex", "city", "birthday"}) {
                user.put(field, r.param(field, ""));
            }
            return null;
        });
        // type 1 sets the 6-digit pay password, any other the login password; both need the SMS
        // code sent to the account's own mobile.
        server.on("api/User_setting/edit_pass", r -> {
            Map<String, Object> user = r.requireUser();
            String mobile = r.param("mobile", "");
            if (!mobile.equals(Store.text(user.get("mobile")))) {
                throw new StubServer.Fail(400, "请输入本账号绑定的手机号");
            }
            LoginApi.checkCode(store, mobile, r.param("code"));
            user.put("1".equals(r.param("type")) ? "pay_password" : "password", r.param("password", ""));
            return null;
        });
        server.on("api/User_setting/setting", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("mobile", user.get("mobile"));
            data.put("wx_openid", Store.text(user.get("wx_openid")));
            data.put("xcx_openid", Store.text(user.get("xcx_openid")));
            return data;
        });
        server.on("api/User_setting/bind", r -> {
            Map<String, Object> user = r.requireUser();
            String openid = r.param("wx_openid", "");
            Map<String, Object> other = store.find("users", "wx_openid", openid);
            if (openid.isEmpty() || (other != null && other != user)) {
                throw new StubServer.Fail(400, "该微信已绑定其他账号");
            }
            user.put("wx_openid", openid);
            return null;
        });
        server.on("api/User_setting/untied", r -> {
            r.requireUser().put("wx_openid", "");
            return null;
        });
        // Change of mobile: the old number is verified with its code, then the new one is bound.
        server.on("api/User_setting/old_mobile", r -> {
            Map<String, Object> user = r.requireUser();
            String mobile = r.param("mobile", "");
            if (!mobile.equals(Store.text(user.get("mobile")))) {
                throw new StubServer.Fail(400, "手机号与当前绑定的不一致");
            }
            LoginApi.checkCode(store, mobile, r.param("code"));
            user.put("old_mobile_verified", true);
            return null;
        });
        server.on("api/User_setting/new_mobile", r -> {
            Map<String, Object> user = r.requireUser();
            String mobile = r.param("mobile", "");
            if (!Boolean.TRUE.equals(user.get("old_mobile_verified"))) {
                throw new StubServer.Fail(400, "请先验证原手机号");
            }
            if (store.find("users", "mobile", mobile) != null) {
                throw new StubServer.Fail(400, "该手机号已注册");
            }
            LoginApi.checkCode(store, mobile, r.param("code"));
            user.put("mobile", mobile);
            user.remove("old_mobile_verified");
            return null;
        });
        // The partner application: no data when there is none; status 1 in review, 2 refused, 3 passed.
        server.on("api/User_setting/apply_info", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> apply = store.find("applies", "user_id", user.get("id"));
            if (apply == null) {
                return null;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (String field : new String[]{"name", "card", "bank", "family", "mobile", "code", "down_img", "up_img"}) {
                data.put(field, Store.text(apply.get(field)));
            }
            String status = Store.text(apply.get("status"));
            data.put("status", status);
            data.put("status_name", statusName(status));
            return data;
        });
        server.on("api/User_setting/apply_edit", r -> {
            Map<String, Object> user = r.requireUser();
            String id = Store.text(user.get("id"));
            Map<String, Object> apply = store.find("applies", "user_id", id);
            if (apply == null) {
                apply = new LinkedHashMap<>();
                apply.put("user_id", id);
                store.table("applies").add(apply);
            }
            for (String field : new String[]{"name", "card", "bank", "family", "mobile", "code", "down_img", "up_img"}) {
                apply.put(field, r.param(field, ""));
            }
            apply.put("status", "1");
            return null;
        });
        server.on("api/User_setting/feedback", r -> {
            Map<String, Object> user = r.requireUser();
            if (r.param("content", "").trim().isEmpty()) {
                throw new StubServer.Fail(400, "请输入反馈内容");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("id"));
            row.put("content", r.param("content"));
            row.put("img", r.param("img", ""));
            store.table("feedbacks").add(row);
            return null;
        });
        server.on("api/User_setting/travel", r -> {
            String id = Store.text(r.requireUser().get("id"));
            List<Map<String, Object>> own = new ArrayList<>();
            for (Map<String, Object> t : store.table("travels")) {
                if (id.equals(Store.text(t.get("user_id")))) {
                    own.add(t);
                }
            }
            return r.page(own);
        });

        // A user's home page: the profile and the user's items (type 1..6 = one table, else all), paged.
        server.on("api/Dynamic/user_info", r -> {
            String id = r.param("user_id", "");
            Map<String, Object> user = store.find("users", "id", id);
            if (user == null) {
                throw new StubServer.Fail(404, "用户不存在");
            }
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("category", user.get("category"));
            member.put("img", user.get("img"));
            member.put("nick_name", user.get("nick_name"));
            member.put("grade_id", user.get("grade_id"));
            member.put("signature", user.get("sign"));
            member.put("attent", UserApi.count(store, "user_id", id));
            member.put("fans", String.valueOf(UserApi.count(store, "target_id", id)));
            boolean follows = r.user != null && WelcomeApi.exists(store, "follows", "user_id",
                    Store.text(r.user.get("id")), "target_id", id);
            member.put("is_attent", follows ? 1 : 0);
            int type = r.intParam("type", 0);
            List<Map<String, Object>> own = new ArrayList<>();
            for (Map<String, Object> row : type >= 1 && type <= 6 ? HomeApi.items(store, type) : HomeApi.all(store)) {
                if (id.equals(Store.text(row.get("user_id")))) {
                    own.add(row);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : r.page(own)) {
                Map<String, Object> item = HomeApi.complex(store, r, row);
                item.put("img_list", HomeApi.images(row));
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("member", member);
            data.put("total", own.size());
            data.put("complex_list", list);
            return data;
        });

        server.on("api/Shoping_address/index", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : ownAddresses(store, r)) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String field : new String[]{"shoping_address_id", "name", "mobile", "province", "city", "area", "address"}) {
                    row.put(field, Store.text(a.get(field)));
                }
                row.put("default", Store.text(a.get("is_default")));
                out.add(row);
            }
            return out;
        });
        server.on("api/Shoping_address/add", r -> {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("shoping_address_id", store.newId());
            a.put("user_id", Store.text(r.requireUser().get("id")));
            fillAddress(store, r, a);
            store.table("addresses").add(a);
            return null;
        });
        server.on("api/Shoping_address/edit", r -> {
            fillAddress(store, r, ownAddress(store, r));
            return null;
        });
        server.on("api/Shoping_address/del", r -> {
            store.table("addresses").remove(ownAddress(store, r));
            return null;
        });
        server.on("api/Shoping_address/set_default", r -> {
            setDefault(store, r, ownAddress(store, r));
            return null;
        });
        server.on("api/Shoping_address/info", r -> ownAddress(store, r));
    }

    static String statusName(String status) {
        switch (status) {
            case "1": return "审核中";
            case "2": return "审核未通过";
            case "3": return "审核通过";
            default: return "";
        }
    }

    static List<Map<String, Object>> ownAddresses(Store store, StubServer.Request r) {
        String id = Store.text(r.requireUser().get("id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : store.table("addresses")) {
            if (id.equals(Store.text(a.get("user_id")))) {
                out.add(a);
            }
        }
        return out;
    }

    static Map<String, Object> ownAddress(Store store, StubServer.Request r) {
        String wanted = r.param("shoping_address_id", "-");
        for (Map<String, Object> a : ownAddresses(store, r)) {
            if (wanted.equals(Store.text(a.get("shoping_address_id")))) {
                return a;
            }
        }
        throw new StubServer.Fail(400, "地址不存在");
    }

    static void fillAddress(Store store, StubServer.Request r, Map<String, Object> a) {
        for (String field : new String[]{"name", "mobile", "province", "city", "area", "address"}) {
            if (r.param(field, "").isEmpty()) {
                throw new StubServer.Fail(400, "请填写完整的地址信息");
            }
            a.put(field, r.param(field));
        }
        if ("1".equals(r.param("default")) || ownAddresses(store, r).isEmpty()) {
            setDefault(store, r, a);
        } else if (!a.containsKey("is_default")) {
            a.put("is_default", 0);
        }
    }

    /** One default address per user. */
    static void setDefault(Store store, StubServer.Request r, Map<String, Object> chosen) {
        for (Map<String, Object> a : ownAddresses(store, r)) {
            a.put("is_default", 0);
        }
        chosen.put("is_default", 1);
    }
}
