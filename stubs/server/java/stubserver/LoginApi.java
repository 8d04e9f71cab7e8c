// Part of the stub backend server: api/Login/* (SMS codes, log in, register, bind WeChat, reset the
// password), the agreement page and the invite page. Code 401 is kept for "bind a mobile first", as the app's
// LoginPresenter reads it; a wrong password or code is 400.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

final class LoginApi {
    private static final Random RANDOM = new Random();

    static void install(StubServer server) {
        Store store = server.store;
        server.on("api/Login/send_sms", r -> {
            String mobile = r.param("mobile", "");
            if (mobile.length() != 11) {
                throw new StubServer.Fail(400, "手机号格式不正确");
            }
            store.smsCodes.put(mobile, String.format("%04d", RANDOM.nextInt(10000)));
            return null;
        });
        server.on("api/Login/login", r -> {
            String type = r.param("type", "1");
            Map<String, Object> user;
            if ("2".equals(type)) {
                user = store.find("users", "wx_openid", r.param("wx_openid", "-"));
                if (user == null) {
                    throw new StubServer.Fail(401, "请绑定手机号");
                }
            } else {
                user = store.find("users", "mobile", r.param("mobile", "-"));
                if ("3".equals(type)) {
                    checkCode(store, r.param("mobile", ""), r.param("code"));
                    if (user == null) {
                        user = newUser(store, r.param("mobile"), "", "");
                    }
                } else if (user == null || !Store.text(user.get("password")).equals(r.param("password"))) {
                    throw new StubServer.Fail(400, "账号或密码错误");
                }
            }
            return session(store, user);
        });
        server.on("api/Login/register", r -> {
            String mobile = r.param("mobile", "");
            checkCode(store, mobile, r.param("code"));
            if (store.find("users", "mobile", mobile) != null) {
                throw new StubServer.Fail(400, "该手机号已注册");
            }
            return session(store, newUser(store, mobile, r.param("password", ""), r.param("invite_code", "")));
        });
        server.on("api/Login/bind", r -> {
            String mobile = r.param("mobile", "");
            checkCode(store, mobile, r.param("code"));
            Map<String, Object> user = store.find("users", "mobile", mobile);
            if (user == null) {
                user = newUser(store, mobile, "", r.param("invite_code", ""));
                user.put("nick_name", r.param("nick_name", Store.text(user.get("nick_name"))));
                user.put("img", r.param("img", ""));
            }
            user.put("wx_openid", r.param("wx_openid", ""));
            return session(store, user);
        });
        server.on("api/Login/forget", r -> {
            String mobile = r.param("mobile", "");
            Map<String, Object> user = store.find("users", "mobile", mobile);
            if (user == null) {
                throw new StubServer.Fail(400, "该手机号未注册");
            }
            checkCode(store, mobile, r.param("code"));
            user.put("password", r.param("password", ""));
            return null;
        });
        server.on("api/Article/protocol", r -> new StubServer.Raw("text/html; charset=utf-8",
                "<html><body><h3>用户注册协议</h3><p>注册即表示同意本协议。</p></body></html>"
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        // The page the invite share links to: who invites, and the code to give when signing up in the app.
        server.on("api/register.html", r -> {
            Map<String, Object> inviter = store.find("users", "invite_code", r.param("invite", "-"));
            String text = inviter == null ? "邀请码无效" : inviter.get("nick_name") + " 邀请你加入，注册时填写邀请码 "
                    + inviter.get("invite_code");
            return new StubServer.Raw("text/html; charset=utf-8", ("<html><body><h3>注册</h3><p>" + text + "</p></body></html>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
    }

    static void checkCode(Store store, String mobile, String code) {
        String sent = store.smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            throw new StubServer.Fail(400, "验证码错误");
        }
        store.smsCodes.remove(mobile);
    }

    static Map<String, Object> newUser(Store store, String mobile, String password, String invitedBy) {
        Map<String, Object> user = new LinkedHashMap<>();
        String id = store.newId();
        user.put("id", id);
        user.put("mobile", mobile);
        user.put("password", password);
        user.put("nick_name", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.put("img", "");
        user.put("invite_code", "I" + id);
        user.put("invited_by", invitedBy);
        user.put("category", 1);
        user.put("grade_id", 0);
        user.put("sign", "");
        user.put("integral", 0);
        user.put("balance", "0.00");
        user.put("pay_password", "");
        user.put("add_time", HomeApi.today());
        store.table("users").add(user);
        return user;
    }

    /** A new session token for the user, and the IM token "<user id>:<random>". */
    static Map<String, Object> session(Store store, Map<String, Object> user) {
        String id = Store.text(user.get("id"));
        String token = "t" + id + "-" + Long.toHexString(RANDOM.nextLong());
        store.tokens.put(token, id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("ry_token", id + ":" + Long.toHexString(RANDOM.nextLong()));
        data.put("nick_name", user.get("nick_name"));
        data.put("img", user.get("img"));
        data.put("invite_code", user.get("invite_code"));
        return data;
    }
}
