/*
 * Backend stand-in, accounts: /login/*, /user/*, /common/* and the uploaded /files/* (part of the stand-in
 * for the merchant server; see Backend). Password login (loginType 3) sends the account and password as RSA
 * ciphertexts under the server's public key, which the app reads from the system property RSA.publicKey:
 * the stand-in makes one key pair per process (publicKey() hands out its public half), decrypts both and
 * checks them against the stored user. SMS login (loginType 2) checks the code the stand-in generated (it
 * sends no SMS: Backend.lastCode). One-key login (loginType 1) plays the carrier's check: it takes only
 * tokens signed by the stand-in SecVerify and signs in the user with the number they stand for.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.mob.secverify.SecVerify;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

import static backend.Backend.fail;
import static backend.Backend.num;
import static backend.Backend.str;

final class AccountApi {
    private static final KeyPair KEYS = keys();

    private AccountApi() {
    }

    static void register(Backend b) {
        State s = b.state;
        b.open("/login/login", r -> {
            JsonObject user;
            int type = r.num("loginType", 0);
            if (type == 3) {
                user = byPhone(s, decrypt(r.get("account")));
                if (!decrypt(r.get("password")).equals(str(user, "password"))) {
                    throw fail("账号或密码错误");
                }
            } else if (type == 2) {
                checkCode(s, r.need("account", "手机号不能为空"), r.str("verificationCode"));
                user = byPhone(s, r.str("account"));
            } else if (type == 1) {
                JsonObject m = r.body.getAsJsonObject("mobileAuthorizationRequest");
                String phone = str(m, "mobToken"), op = String.valueOf(str(m, "mobOpToken"));
                if (phone == null || !op.endsWith("." + SecVerify.sign(phone + "." + op.split("\\.")[0]))) {
                    throw fail("一键登录校验失败，请使用其他方式登录");
                }
                user = byPhone(s, phone);
            } else {
                throw fail("不支持的登录方式");
            }
            return session(s, user);
        });
        b.open("/login/getCode", r -> {
            String phone = phone(r.str("target"));
            byPhone(s, phone);
            s.codes.put(phone, s.code());
            return null;
        });
        b.open("/login/updatePasswordByCode", r -> {
            String phone = phone(r.str("account"));
            JsonObject user = byPhone(s, phone);
            String pwd = password(r.str("password"));
            if (!pwd.equals(r.str("confirmPassword"))) {
                throw fail("两次输入的密码不一致");
            }
            checkCode(s, phone, r.str("verificationCode"));
            user.addProperty("password", pwd);
            return null;
        });
        b.open("/login/checkToken", r -> {
            Integer id = s.tokens.get(r.str("token", ""));
            if (id == null || !id.equals(r.num("userId"))) {
                throw fail("登录已过期，请重新登录");
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", id);
            o.addProperty("token", r.str("token"));
            return o;
        });
        b.on("/login/logout", r -> {
            s.tokens.remove(r.token);
            return null;
        });
        b.on("/user/userInfo", r -> {
            JsonObject o = new JsonObject();
            o.add("userInfo", userInfo(s.user(r.user)));
            return o;
        });
        b.on("/user/logout", r -> {
            JsonObject user = s.need("users", r.num("id"), "账号不存在");
            user.addProperty("closed", true);
            s.tokens.values().removeIf(id -> id == num(user, "id"));
            return null;
        });
        b.on("/user/updateUserInfo", r -> {
            String name = r.need("nickName", "姓名不能为空");
            s.user(r.user).addProperty("realName", name);
            return null;
        });
        b.on("/user/updatePassword", r -> {
            JsonObject user = s.user(r.user);
            if (!r.str("oldPassword", "").equals(str(user, "password"))) {
                throw fail("原密码错误");
            }
            user.addProperty("password", password(r.str("password")));
            return null;
        });
        b.on("/user/verifyDetail", r -> {
            JsonObject v = s.user(r.user).getAsJsonObject("verify");
            if (v == null) {
                throw fail("尚未提交实名认证资料");
            }
            return v;
        });
        b.on("/user/verify", r -> {
            int type = r.num("verifyType", 0);
            if (type < 1 || type > 3) {
                throw fail("请选择认证类型");
            }
            String[] keys = type == 1
                    ? new String[]{"idCardName", "idCardNo", "idCardFont", "idCardReverse", "idCardExpirationType", "idCardExpirationDate"}
                    : new String[]{"companyName", "companyUsci", "companyLicense"};
            JsonObject v = new JsonObject();
            for (String k : keys) {
                v.addProperty(k, r.str(k));
            }
            if (r.str(keys[0]) == null || r.str(keys[1]) == null) {
                throw fail("请完善认证资料");
            }
            v.addProperty("id", r.user);
            v.addProperty("verifyType", type);
            v.addProperty("status", 1);
            v.addProperty("reason", "");
            s.user(r.user).add("verify", v);
            return null;
        });
        b.on("/common/appVersion", r -> {
            String latest = str(s.config, "versionCode");
            JsonObject o = new JsonObject();
            o.addProperty("versionCode", latest);
            o.addProperty("needUpdate", compare(r.str("currentVersion", "0"), latest) < 0);
            o.addProperty("updateUrl", r.host() + "/common/download/app-" + latest + ".apk");
            o.addProperty("updateLog", str(s.config, "updateLog"));
            return o;
        });
        b.on("/common/upload", r -> {
            if (r.file == null) {
                throw fail("请选择文件");
            }
            String name = s.token() + ".jpg";
            s.files.put(name, r.file);
            return new Backend.Raw((r.host() + "/files/" + name).getBytes(), "text/plain");
        });
        b.open("/files/*", r -> {
            byte[] file = s.files.get(r.path.substring(r.path.lastIndexOf('/') + 1));
            if (file == null) {
                throw new Backend.Fail(404, "文件不存在");
            }
            return new Backend.Raw(file, "image/jpeg");
        });
        // The update's package for VersionActivity's download: filler bytes, not an app.
        b.open("/common/download/*", r -> new Backend.Raw(new byte[64 * 1024], "application/vnd.android.package-archive"));
    }

    private static KeyPair keys() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            return g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** {userId, token} of a fresh session. */
    private static JsonObject session(State s, JsonObject user) {
        if (user.has("closed")) {
            throw fail("该账号已注销");
        }
        String token = s.token();
        s.tokens.put(token, num(user, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("userId", num(user, "id"));
        o.addProperty("token", token);
        return o;
    }

    static JsonObject userInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(u, "id"));
        o.addProperty("name", str(u, "realName"));
        o.addProperty("phone", str(u, "phone"));
        o.addProperty("headImage", str(u, "headImage"));
        o.addProperty("property", num(u, "property"));
        o.addProperty("tagName", str(u, "tagName"));
        return o;
    }

    static JsonObject byPhone(State s, String phone) {
        for (JsonObject u : s.records("users")) {
            if (phone != null && phone.equals(str(u, "phone"))) {
                return u;
            }
        }
        throw fail("该手机号未注册");
    }

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        return phone;
    }

    private static String password(String pwd) {
        if (pwd == null || !pwd.matches("(?=.*\\d)(?=.*[a-zA-Z])[a-zA-Z\\d]{6,12}")) {
            throw fail("密码必须包含6-12位大小写字母和数字");
        }
        return pwd;
    }

    /** Checks and uses up the SMS code last sent to the phone. */
    static void checkCode(State s, String phone, String code) {
        if (code == null || !code.equals(s.codes.get(phone))) {
            throw fail("验证码错误");
        }
        s.codes.remove(phone);
    }

    /** The public half of this process's key pair, as Base64 X.509: the value for RSA.publicKey. */
    static String publicKey() {
        return Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded());
    }

    /** The text of an RSA ciphertext under the public key, sent as a JSON array of bytes or as Base64. */
    private static String decrypt(JsonElement e) {
        try {
            byte[] bytes;
            if (e.isJsonArray()) {
                bytes = new byte[e.getAsJsonArray().size()];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = e.getAsJsonArray().get(i).getAsByte();
                }
            } else {
                bytes = Base64.getMimeDecoder().decode(e.getAsString());
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KEYS.getPrivate());
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception x) {
            throw fail("账号或密码错误");
        }
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
