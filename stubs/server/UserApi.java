// Replacement server (stands in for the app's API server): V1.User.* (accounts and profile).
package server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** 账号：短信验证码（打印出来，不发送）、注册、密码/验证码/微信登录、找回密码、绑定手机、资料 */
final class UserApi implements ApiServer.Api {
    private final Random random = new Random();

    @Override
    public Object call(String action, Req r, State s) {
        switch (action) {
            case "User.SendSms": {
                String mobile = mobile(r);
                String code = String.format("%06d", random.nextInt(1_000_000));
                s.smsCodes.put(mobile, code);
                System.out.println("[replacement server] SMS code for " + mobile + ": " + code);
                r.msg = "验证码已发送";
                return null;
            }
            case "User.Register": {
                String mobile = mobile(r);
                if (byMobile(s, mobile) != null) throw new Req.Fail(400, "该手机号已注册");
                String password = r.str("password");
                code(r, s, mobile);
                State.User u = newUser(s);
                u.mobile = mobile;
                u.password = password;
                u.nickname = "用户" + mobile.substring(7);
                r.msg = "注册成功";
                return ApiServer.map("user_id", u.id);
            }
            case "User.LoginPwd": {
                // mobile 与 password 各是 Base64(原文 + 6 位随机数字)
                String mobile = unsalt(r.str("mobile")), password = unsalt(r.str("password"));
                State.User u = byMobile(s, mobile);
                if (u == null) throw new Req.Fail(400, "该手机号未注册");
                if (u.password.isEmpty() || !u.password.equals(password)) throw new Req.Fail(400, "账号或密码错误");
                return login(s, u);
            }
            case "User.LoginCode": {
                String mobile = mobile(r);
                code(r, s, mobile);
                State.User u = byMobile(s, mobile);
                if (u == null) {
                    u = newUser(s);
                    u.mobile = mobile;
                    u.nickname = "用户" + mobile.substring(7);
                }
                return login(s, u);
            }
            case "User.ForgetPwd": {
                String mobile = mobile(r);
                State.User u = byMobile(s, mobile);
                if (u == null) throw new Req.Fail(400, "该手机号未注册");
                String password = r.str("password");
                code(r, s, mobile);
                u.password = password;
                r.msg = "密码已重置";
                return null;
            }
            case "User.WxLogin": {
                String openid = r.str("openid");
                if (openid.isEmpty()) throw new Req.Fail(400, "授权失败");
                State.User u = s.users.values().stream().filter(x -> x.openid.equals(openid)).findFirst().orElse(null);
                if (u == null) {
                    u = newUser(s);
                    u.openid = openid;
                    u.nickname = r.opt("nickname", "");
                    u.avatar = r.opt("avatar", "");
                }
                return login(s, u);
            }
            case "User.BindMobile": {
                State.User u = r.user();
                String mobile = mobile(r);
                State.User other = byMobile(s, mobile);
                if (other != null && other != u) throw new Req.Fail(400, "该手机号已绑定其他账号");
                code(r, s, mobile);
                u.mobile = mobile;
                r.msg = "绑定成功";
                return info(s, u);
            }
            case "User.Profile": {
                State.User u = r.user();
                long unread = s.notices.stream().filter(n -> !u.readNotices.contains(n.id) && !u.deletedNotices.contains(n.id)).count();
                long end = s.vipEnd(u);
                return ApiServer.map("profile", ApiServer.map("id", u.id, "username", u.mobile.isEmpty() ? "wx" + u.id : u.mobile,
                        "nickname", u.nickname, "reg_time", u.regTime, "avatar", u.avatar, "mobile", u.mobile, "sex", 0,
                        "email", u.email, "user_type", s.userType(u), "vip_expires_time", end == Long.MAX_VALUE ? 0 : end,
                        "noread", String.valueOf(unread), "adfree", s.adfree(u)));
            }
            case "User.EditNickname": {
                State.User u = r.user();
                String nickname = r.str("nickname").trim();
                if (nickname.isEmpty()) throw new Req.Fail(400, "昵称不能为空");
                u.nickname = nickname;
                r.msg = "修改成功";
                return null;
            }
            case "User.EditAvatar": {
                State.User u = r.user();
                u.avatar = s.store(r.file("file"));
                r.msg = "修改成功";
                return ApiServer.map("avatar", u.avatar);
            }
            case "User.ExportUserInfo": {
                State.User u = r.user();
                u.email = r.str("email");
                r.msg = "已发送至 " + u.email;
                return null;
            }
            case "User.Cancellation": {
                State.User u = r.user();
                s.users.remove(u.id);
                s.collects.removeIf(c -> c.user == u.id);
                r.msg = "账号已注销";
                return null;
            }
            default:
                return ApiServer.UNKNOWN;
        }
    }

    private static String mobile(Req r) {
        String mobile = r.str("mobile").trim();
        if (!mobile.matches("1\\d{10}")) throw new Req.Fail(400, "手机号格式不正确");
        return mobile;
    }

    /** 核对并用掉该手机号的验证码 */
    private static void code(Req r, State s, String mobile) {
        String code = r.str("smscode").trim();
        if (code.isEmpty() || !code.equals(s.smsCodes.get(mobile))) throw new Req.Fail(400, "验证码错误");
        s.smsCodes.remove(mobile);
    }

    private static String unsalt(String encoded) {
        try {
            String text = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
            if (text.length() <= 6) throw new IllegalArgumentException();
            return text.substring(0, text.length() - 6);
        } catch (IllegalArgumentException e) {
            throw new Req.Fail(400, "参数错误");
        }
    }

    private static State.User byMobile(State s, String mobile) {
        return s.users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    private static State.User newUser(State s) {
        State.User u = new State.User();
        u.id = s.newId();
        s.users.put(u.id, u);
        return u;
    }

    /** 登录换新 token，旧 token 随之失效（单点登录） */
    private static Map<String, Object> login(State s, State.User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return info(s, u);
    }

    /** UserInfoBean */
    private static Map<String, Object> info(State s, State.User u) {
        return ApiServer.map("user_id", u.id, "token", u.token, "is_login", true, "is_bind", !u.mobile.isEmpty(),
                "user_type", s.userType(u), "adfree", s.adfree(u));
    }
}
