// Stand-in for the smart-home cloud's account service (users, log-in, SMS codes, sub-accounts), not to be had here.
package stubs.host.smarthome;

import static stubs.host.smarthome.SmarthomeCloud.fail;
import static stubs.host.smarthome.SmarthomeCloud.ok;
import static stubs.host.smarthome.SmarthomeCloud.page;
import static stubs.host.smarthome.SmarthomeCloud.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * The cloud's users (seeded from smarthome-seed.json "users"; ids are those of the community, whose
 * access tokens the cloud also accepts), its own log-in tokens, the image captcha and SMS codes of
 * registration, password reset and sub-account creation, profiles and sub-accounts (usertype "2",
 * parentid = the main account, with the homes bound to them). Passwords are kept as md5 hex.
 */
public final class SmarthomeAccounts {
    public static final int CODE_WRONG = 1002;
    public static final int CODE_REGISTERED = 3001;
    private final SmarthomeCloud cloud;
    private final SmarthomeFiles files;
    private final List<JsonObject> users = new CopyOnWriteArrayList<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** captcha random code -> captcha text */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** phone -> last captcha text, for tests */
    private final Map<String, String> captchaOfPhone = new ConcurrentHashMap<>();
    /** module + phone -> SMS code */
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** module + phone whose SMS code was checked */
    private final Set<String> verified = ConcurrentHashMap.newKeySet();
    private final Random random = new Random();
    private int nextId = 1000;

    SmarthomeAccounts(SmarthomeCloud cloud, SmarthomeFiles files) {
        this.cloud = cloud;
        this.files = files;
        reset();
        cloud.acceptTokens(tokens::get);
        routes();
    }

    /** Back to the seeded users, with no sessions, codes or captchas. */
    synchronized void reset() {
        users.clear();
        tokens.clear();
        captchas.clear();
        captchaOfPhone.clear();
        smsCodes.clear();
        verified.clear();
        SmarthomeCloud.seed().getAsJsonArray("users").forEach(u -> users.add(u.getAsJsonObject().deepCopy()));
    }

    // ---------- for tests ----------
    public JsonObject user(String phone) {
        for (JsonObject u : users) {
            if (phone.equals(str(u, "phone")) || phone.equals(str(u, "username"))) {
                return u;
            }
        }
        return null;
    }

    public JsonObject userById(String id) {
        for (JsonObject u : users) {
            if (id.equals(str(u, "id"))) {
                return u;
            }
        }
        return null;
    }

    /** The captcha last shown for this phone, until it is used. */
    public String captcha(String phone) {
        return captchaOfPhone.get(phone);
    }

    /** The SMS code last sent to this phone (any module). */
    public String smsCode(String phone) {
        for (Map.Entry<String, String> e : smsCodes.entrySet()) {
            if (e.getKey().endsWith("|" + phone)) {
                return e.getValue();
            }
        }
        return null;
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------- routes ----------
    private void routes() {
        cloud.route("app/sms/captcha", true, c -> {
            String text = String.format("%04d", random.nextInt(10000));
            captchas.put(c.q("verificationCode"), text);
            captchaOfPhone.put(c.q("phone"), text);
            JsonObject o = ok();
            o.addProperty("datas", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(text)));
            return o;
        });
        cloud.route("app/sms/send", true, c -> {
            JsonObject b = c.obj();
            String phone = str(b, "phone");
            String module = str(b, "moduleCode");
            String captcha = captchas.get(str(b, "captchaRandomCode"));
            if (captcha == null || !captcha.equals(str(b, "captchaCode"))) {
                return fail(CODE_WRONG, "图形验证码错误");
            }
            captchas.remove(str(b, "captchaRandomCode"));
            captchaOfPhone.remove(phone);
            if (module.equals("FORGET_PWD_UPDATE") ? user(phone) == null : user(phone) != null) {
                return fail(CODE_REGISTERED, module.equals("FORGET_PWD_UPDATE") ? "该手机号未注册" : "该手机号已注册");
            }
            // Unlike a real SMS service, which delivers the code to the phone as a text message,
            // this stub sends nothing. The six-digit code is only kept under module|phone, and
            // tests read it back through smsCode.
            smsCodes.put(module + "|" + phone, String.format("%06d", random.nextInt(1000000)));
            JsonObject o = ok();
            o.addProperty("msg", "验证码已发送");
            return o;
        });
        cloud.route("app/sms/verify", true, c -> {
            String key = c.q("moduleCode") + "|" + c.q("phone");
            if (!c.q("verificationCode").equals(smsCodes.get(key))) {
                return fail(CODE_WRONG, "验证码错误");
            }
            verified.add(key);
            return ok();
        });
        cloud.route("app/user/register", true, c -> {
            JsonObject b = c.obj();
            String phone = str(b, "phone");
            if (!str(b, "verificationCode").equals(smsCodes.get("REGISTER_VERIFICATION_CODE|" + phone))) {
                return fail(CODE_WRONG, "验证码错误");
            }
            if (user(phone) != null) {
                return fail(CODE_REGISTERED, "该手机号已注册");
            }
            smsCodes.remove("REGISTER_VERIFICATION_CODE|" + phone);
            users.add(newUser(phone, phone, md5(str(b, "password")), "1", ""));
            return ok();
        });
        cloud.route("app/user/forget", true, c -> {
            JsonObject b = c.obj();
            String phone = str(b, "phone");
            JsonObject u = user(phone);
            if (u == null || !str(b, "verificationCode").equals(smsCodes.get("FORGET_PWD_UPDATE|" + phone))) {
                return fail(CODE_WRONG, "验证码错误");
            }
            smsCodes.remove("FORGET_PWD_UPDATE|" + phone);
            u.addProperty("password", md5(str(b, "newPassword")));
            return ok();
        });
        cloud.route("app/user/login", true, c -> {
            JsonObject b = c.obj();
            JsonObject u = user(str(b, "userName"));
            if (u == null || !md5(str(b, "password")).equals(str(u, "password"))) {
                JsonObject o = fail(CODE_WRONG, "账号或密码错误");
                o.addProperty("message", "账号或密码错误");
                return o;
            }
            String token = "sh" + UUID.randomUUID().toString().replace("-", "");
            tokens.values().remove(str(u, "id"));
            tokens.put(token, str(u, "id"));
            JsonObject o = ok();
            o.addProperty("token", token);
            o.add("userData", profile(u));
            JsonObject common = new JsonObject();
            common.addProperty("sftpUrl", files.base());
            common.addProperty("expiration", 7200);
            o.add("commonData", common);
            return o;
        });
        cloud.route("app/user/logout", false, c -> {
            tokens.values().remove(c.userId);
            return ok();
        });
        cloud.route("app/user/info", false, c -> {
            JsonObject o = ok();
            o.add("datas", profile(me(c)));
            return o;
        });
        cloud.route("app/user/update", false, c -> {
            JsonObject u = me(c);
            JsonObject b = c.obj();
            for (String key : new String[]{"nickname", "address", "profilePicture"}) {
                if (b.has(key) && !b.get(key).isJsonNull()) {
                    u.addProperty(key, str(b, key));
                }
            }
            JsonObject o = ok();
            o.add("datas", profile(u));
            return o;
        });
        cloud.route("app/user/password", false, c -> {
            JsonObject u = me(c);
            JsonObject b = c.obj();
            if (!md5(str(b, "oldPassword")).equals(str(u, "password"))) {
                return fail(CODE_WRONG, "原密码错误");
            }
            u.addProperty("password", md5(str(b, "newPassword")));
            return ok();
        });

        // ----- sub-accounts of the signed-in main account -----
        cloud.route("app/subaccount/list", false, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject u : users) {
                if (c.userId.equals(str(u, "parentid"))) {
                    list.add(subAccount(u));
                }
            }
            return page(list);
        });
        cloud.route("app/subaccount/add", false, c -> {
            JsonObject b = c.obj();
            String phone = str(b, "username");
            if (!verified.remove("REGISTER_VERIFICATION_CODE|" + phone)) {
                return fail(CODE_WRONG, "请先验证手机号");
            }
            if (user(phone) != null) {
                return fail(CODE_REGISTERED, "该手机号已注册");
            }
            JsonObject u = newUser(phone, str(b, "nickname"), md5(str(b, "password")), "2", c.userId);
            u.addProperty("plain", str(b, "password"));
            u.addProperty("ismodify", str(b, "ismodify"));
            users.add(u);
            return ok();
        });
        cloud.route("app/subaccount/delete", false, c -> {
            JsonObject u = subOf(c, c.q("id"));
            if (u == null) {
                return fail(404, "子账号不存在");
            }
            users.remove(u);
            tokens.values().remove(str(u, "id"));
            return ok();
        });
        cloud.route("app/subaccount/update", false, c -> {
            JsonObject b = c.obj();
            JsonObject u = subOf(c, str(b, "id"));
            if (u == null) {
                return fail(404, "子账号不存在");
            }
            u.addProperty("nickname", str(b, "nickname"));
            u.addProperty("ismodify", str(b, "ismodify"));
            if (!str(b, "password").isEmpty() && !str(b, "password").equals(str(u, "plain"))) {
                u.addProperty("plain", str(b, "password"));
                u.addProperty("password", md5(str(b, "password")));
            }
            return ok();
        });
        cloud.route("app/subaccount/homes", false, c -> {
            JsonObject u = subOf(c, c.q("appuserid"));
            JsonArray list = new JsonArray();
            if (u != null) {
                for (JsonElement id : u.getAsJsonArray("homes")) {
                    JsonObject h = cloud.home(id.getAsString());
                    if (h != null) {
                        list.add(h.deepCopy());
                    }
                }
            }
            return page(list);
        });
        cloud.route("app/subaccount/bindhome", false, c -> {
            JsonObject u = subOf(c, c.q("subAccountUserId"));
            if (u == null) {
                return fail(404, "子账号不存在");
            }
            JsonArray homes = new JsonArray();
            for (String id : c.q("homeIds").split(",")) {
                JsonObject h = cloud.home(id);
                if (h != null && c.userId.equals(str(h, "masterid"))) {
                    homes.add(id);
                }
            }
            u.add("homes", homes);
            return ok();
        });
    }

    private synchronized JsonObject newUser(String phone, String nickname, String md5, String usertype, String parentid) {
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(nextId++));
        u.addProperty("username", phone);
        u.addProperty("phone", phone);
        u.addProperty("nickname", nickname);
        u.addProperty("password", md5);
        u.addProperty("usertype", usertype);
        u.addProperty("ismodify", "1");
        u.addProperty("isProject", "0");
        u.addProperty("parentid", parentid);
        u.add("homes", new JsonArray());
        return u;
    }

    /** The signed-in user; a community user the cloud has not seen yet gets a main account. */
    private JsonObject me(SmarthomeCloud.Call c) {
        synchronized (users) {
            JsonObject u = userById(c.userId);
            if (u == null) {
                u = newUser(c.userId, null, "", "1", "");
                u.addProperty("id", c.userId);
                u.remove("phone");
                users.add(u);
            }
            return u;
        }
    }

    private JsonObject subOf(SmarthomeCloud.Call c, String id) {
        JsonObject u = userById(id);
        return u != null && c.userId.equals(str(u, "parentid")) ? u : null;
    }

    private static JsonObject profile(JsonObject u) {
        JsonObject p = new JsonObject();
        for (String key : new String[]{"id", "username", "phone", "nickname", "usertype", "ismodify", "isProject",
                "profilePicture", "address", "parentid"}) {
            if (u.has(key) && !u.get(key).isJsonNull() && !str(u, key).isEmpty()) {
                p.addProperty(key, str(u, key));
            }
        }
        return p;
    }

    private static JsonObject subAccount(JsonObject u) {
        JsonObject s = new JsonObject();
        s.addProperty("id", str(u, "id"));
        s.addProperty("username", str(u, "username"));
        s.addProperty("nickname", str(u, "nickname"));
        s.addProperty("password", str(u, "plain"));
        s.addProperty("ismodify", str(u, "ismodify"));
        return s;
    }

    // ---------- the captcha image: four digits of a 3x5 pixel font ----------
    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001010010", "111101111101111", "111101111001111",
    };

    private static byte[] png(String text) {
        int scale = 4;
        BufferedImage image = new BufferedImage(text.length() * 4 * scale + scale * 2, 9 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, 0xF2F2F2);
            }
        }
        for (int c = 0; c < text.length(); c++) {
            String glyph = DIGITS[text.charAt(c) - '0'];
            for (int i = 0; i < 15; i++) {
                if (glyph.charAt(i) == '1') {
                    for (int d = 0; d < scale * scale; d++) {
                        image.setRGB(scale + c * 4 * scale + (i % 3) * scale + d % scale, 2 * scale + (i / 3) * scale + d / scale, 0x2A4D8F);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
