// Stand-in for the community server (the app's real backend cannot be had here): the account endpoints.
package stubs.host.community;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Account endpoints: image captcha, SMS code, register, password,
 * login and token refresh, user info, cancellation, avatar upload. Captchas and SMS codes are kept
 * in {@link State} (tests read them there); passwords are stored as the md5 the app sends.
 */
public final class AccountEndpoints implements Endpoints {
    public static final int CAPTCHA_WRONG = 1101;
    public static final int SMS_WRONG = 1102;
    public static final int PHONE_TAKEN = 1103;
    public static final int NOT_YOURS = 1104;

    private final SecureRandom random = new SecureRandom();
    /** Uploaded avatars: file name -> bytes, served under /files/head/. */
    private final Map<String, byte[]> heads = new ConcurrentHashMap<>();

    @Override
    public void register(CommunityServer server) {
        State state = server.state();

        // CaptchaCodeBean{phone} -> a PNG of a new 4-digit captcha, raw bytes without the envelope
        server.httpServer().createContext(CommunityServer.PREFIX + "v2/user/getCaptcha", ex -> captcha(state, ex));

        // VerifyCodeBean{phone, code: the captcha typed, type: register|forgetPassword} -> String
        server.handle("v2/user/getVerifyCode", false, (req, ignored) -> {
            String phone = req.phone();
            if (!state.takeCaptcha(phone, req.str("code"))) {
                throw new Refusal(CAPTCHA_WRONG, "图形验证码错误");
            }
            String type = req.str("type");
            if ("register".equals(type)) {
                if (state.user(phone) != null) {
                    throw new Refusal(PHONE_TAKEN, "该手机号已注册");
                }
            } else if ("forgetPassword".equals(type)) {
                if (state.user(phone) == null) {
                    throw new Refusal(CommunityServer.USER_MISSING, "用户不存在，请先注册");
                }
            } else {
                throw new Refusal(CommunityServer.BAD_PARAM, "验证码类型错误");
            }
            // Unlike a real verification service, no text message is sent: the six-digit code is
            // only stored, and the "sent" reply is fixed text.
            state.putSmsCode(phone, String.format("%06d", random.nextInt(1_000_000)), type);
            return "短信验证码已发送";
        });

        // CheckVerifyCodeBean{phone, verifyCode} -> String; only checks, the code stays usable
        server.handle("v2/user/checkVerifyCode", false, (req, ignored) -> {
            sms(state, req.phone(), req.str("verifyCode"), null);
            return "验证码正确";
        });

        // SetPasswordBean{phone, verifyCode, password: md5} -> PlusRegisterResultBean{phone}
        server.handle("v2/user/register", false, (req, ignored) -> {
            String phone = req.phone();
            State.SmsCode code = sms(state, phone, req.str("verifyCode"), "register");
            if (state.user(phone) != null) {
                throw new Refusal(PHONE_TAKEN, "该手机号已注册");
            }
            User user = new User();
            user.id = String.valueOf(nextId(state));
            user.phone = phone;
            user.password = md5(req);
            user.nickName = "用户" + phone.substring(7);
            user.sex = 1;
            // houses the property office registered for this phone
            for (JsonObject h : state.list("households")) {
                if (phone.equals(h.get("phone").getAsString())) {
                    user.rooms.add(h.get("communityCode").getAsString() + h.get("roomCode").getAsString());
                }
            }
            user.defaultRoom = user.rooms.isEmpty() ? null : user.rooms.get(0);
            state.addUser(user);
            code.used = true;
            JsonObject data = new JsonObject();
            data.addProperty("phone", phone);
            return data;
        });

        // SetPasswordBean{phone, verifyCode, password: md5} -> String; every session of the user ends
        server.handle("v2/user/modifyPassword", false, (req, ignored) -> {
            String phone = req.phone();
            State.SmsCode code = sms(state, phone, req.str("verifyCode"), "forgetPassword");
            User user = state.user(phone);
            if (user == null) {
                throw new Refusal(CommunityServer.USER_MISSING, "用户不存在，请先注册");
            }
            user.password = md5(req);
            code.used = true;
            state.logout(user);
            return "密码修改成功";
        });

        // ReqLoginBean{phone, password: md5} -> LoginBean; a session elsewhere is ended
        server.handle("v2/user/login", false, (req, ignored) -> {
            User user = state.user(req.phone());
            if (user == null) {
                throw new Refusal(CommunityServer.USER_MISSING, "用户不存在，请先注册");
            }
            String password = req.str("password");
            if (password == null || !password.equalsIgnoreCase(user.password)) {
                throw new Refusal(CommunityServer.WRONG_PASSWORD, "密码错误");
            }
            state.kickSessions(user);
            return loginBean(user, state.login(user));
        });

        // RefreshTokenBean{phone, refreshToken} -> RefreshTokenResultBean{accessToken, refreshToken}
        server.handle("v2/user/refreshToken", false, (req, ignored) -> {
            State.Session current = state.refresh(req.phone(), req.str("refreshToken"));
            if (current == null) {
                throw new Refusal(CommunityServer.REFRESH_EXPIRED, CommunityServer.REFRESH_EXPIRED_MSG);
            }
            JsonObject data = new JsonObject();
            data.addProperty("accessToken", current.accessToken);
            data.addProperty("refreshToken", current.refreshToken);
            return data;
        });

        // SettingUserBean{nickName, phone, sex} -> String
        server.handle("v2/user/modifyUserInfo", true, (req, user) -> {
            mine(req, user);
            String nickName = req.str("nickName");
            if (nickName == null || nickName.trim().isEmpty() || nickName.trim().length() > 16) {
                throw new Refusal(CommunityServer.BAD_PARAM, "昵称长度为1到16个字");
            }
            user.nickName = nickName.trim();
            user.sex = req.integer("sex", user.sex);
            return "修改成功";
        });

        // PlusAPhoneBean{phone} -> String; the account and its sessions are removed
        server.handle("v2/user/cancellation", true, (req, user) -> {
            mine(req, user);
            state.removeUser(user.phone);
            return "账号已注销";
        });

        // multipart/mixed: data = {phone}, mfile = the picture -> String; the picture becomes headImagePath
        server.handle("v2/user/picture/upload", true, (req, user) -> {
            mine(req, user);
            Request.Part file = req.part("mfile");
            if (file == null || file.data.length == 0) {
                throw new Refusal(CommunityServer.BAD_PARAM, "请选择头像图片");
            }
            String name = user.id + "-" + Long.toHexString(random.nextLong() & 0xffffffL) + ".jpg";
            heads.put(name, file.data);
            String host = req.header("Host");
            user.headImagePath = "http://" + (host == null ? "127.0.0.1:" + server.port() : host) + "/files/head/" + name;
            return "头像上传成功";
        });
        server.httpServer().createContext("/files/head/", this::serveHead);
    }

    /** The request's phone, which must be the caller's own. */
    static String mine(Request req, User user) throws Refusal {
        String phone = req.phone();
        if (!phone.equals(user.phone)) {
            throw new Refusal(NOT_YOURS, "手机号与登录账号不一致");
        }
        return phone;
    }

    /** The unexpired, unused SMS code sent to phone, if it matches (and has the type, when given). */
    private static State.SmsCode sms(State state, String phone, String typed, String type) throws Refusal {
        State.SmsCode code = state.sms(phone);
        if (code == null || code.used || typed == null || !code.code.equals(typed.trim())
                || (type != null && !type.equals(code.type))) {
            throw new Refusal(SMS_WRONG, "短信验证码错误");
        }
        if (code.expiresAt < System.currentTimeMillis()) {
            throw new Refusal(SMS_WRONG, "短信验证码已过期");
        }
        return code;
    }

    private static String md5(Request req) throws Refusal {
        String password = req.str("password");
        if (password == null || !password.matches("[0-9a-fA-F]{32}")) {
            throw new Refusal(CommunityServer.BAD_PARAM, "密码格式错误");
        }
        return password.toLowerCase();
    }

    private static synchronized int nextId(State state) {
        int max = 0;
        for (User u : state.users()) {
            try {
                max = Math.max(max, Integer.parseInt(u.id));
            } catch (NumberFormatException ignored) {
                // non-numeric ids do not count
            }
        }
        return max + 1;
    }

    /** The fields the app reads from LoginBean; the whole object is also copied into UserInfoBean by name. */
    static JsonObject loginBean(User user, State.Session session) {
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", session.accessToken);
        data.addProperty("refreshToken", session.refreshToken);
        data.addProperty("token", session.accessToken);
        data.addProperty("id", user.id);
        data.addProperty("userId", user.id);
        data.addProperty("phone", user.phone);
        data.addProperty("nickName", user.nickName == null ? "" : user.nickName);
        data.addProperty("headImagePath", user.headImagePath == null ? "" : user.headImagePath);
        data.addProperty("sex", user.sex);
        return data;
    }

    // ---- the captcha image: four digits drawn from a 3x5 pixel font, with noise

    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001010010", "111101111101111", "111101111001111",
    };

    private void captcha(State state, HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String phone;
            try {
                Request req = new Request("v2/user/getCaptcha", ex.getRequestHeaders(), in.readAllBytes());
                phone = req.phone();
            } catch (Refusal r) {
                byte[] out = ("{\"code\":" + r.code + ",\"msg\":\"" + r.getMessage() + "\",\"data\":null}")
                        .getBytes(StandardCharsets.UTF_8);
                CommunityServer.send(ex, 200, "application/json;charset=utf-8", out);
                return;
            }
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                text.append(random.nextInt(10));
            }
            state.putCaptcha(phone, text.toString());
            CommunityServer.send(ex, 200, "image/png", draw(text.toString()));
        } finally {
            ex.close();
        }
    }

    private byte[] draw(String text) throws IOException {
        int scale = 5;
        int width = text.length() * 4 * scale + scale * 2;
        int height = 5 * scale + scale * 4;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, random.nextInt(12) == 0 ? 0xB0B0B0 : 0xF2F2F2);
            }
        }
        for (int c = 0; c < text.length(); c++) {
            String glyph = DIGITS[text.charAt(c) - '0'];
            int left = scale + c * 4 * scale;
            int top = scale + random.nextInt(scale * 2);
            for (int i = 0; i < 15; i++) {
                if (glyph.charAt(i) == '1') {
                    for (int dx = 0; dx < scale; dx++) {
                        for (int dy = 0; dy < scale; dy++) {
                            image.setRGB(left + (i % 3) * scale + dx, top + (i / 3) * scale + dy, 0x2A4D8F);
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private void serveHead(HttpExchange ex) throws IOException {
        try {
            String name = Path.of(ex.getRequestURI().getPath()).getFileName().toString();
            byte[] data = heads.get(name);
            if (data == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            CommunityServer.send(ex, 200, "image/jpeg", data);
        } finally {
            ex.close();
        }
    }
}
