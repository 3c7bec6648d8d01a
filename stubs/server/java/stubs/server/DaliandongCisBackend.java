/*
 * Handlers find the signed-in user from the cookie header through DaliandongBackend.current, then
 * read or change that user's JsonObject in place. saveSimple changes only the password when newPd
 * is sent, and otherwise copies any profile fields that were sent. savePicture keeps the text
 * after the first comma, and getPicture Base64-decodes it and serves it as JPEG.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * Stand-in for the grid module's user service (cis-app/..., gateway.service-host.example:8081):
 * the signed-in user's street and community, profile, password and avatar. It shares the users
 * and sessions of {@link DaliandongBackend}.
 */
public final class DaliandongCisBackend extends Backend {

    public DaliandongCisBackend() {
        super("gateway.service-host.example", 8081, false);
        on("/cis-app/sys/userinfo/getUserInfo.do", req -> {
            JsonObject user = user(req);
            if (user == null) {
                return Reply.status(401, obj("status", "error", "message", "未登录"));
            }
            JsonObject street = main().table("streets").find("code", Table.text(user, "streetId"));
            JsonObject community = main().table("communities").find("ID", Table.text(user, "communityId"));
            return obj("item", obj("pname", Table.text(street, "text"),
                    "dname", Table.text(community, "DESCRIPTION"), "name", Table.text(user, "realName"),
                    "department", obj("id", Table.text(user, "department")), "duty", Table.text(user, "duty"),
                    "telephone", Table.text(user, "telephone"), "mobile", Table.text(user, "mobilephone"),
                    "address", Table.text(user, "address"), "idcard", Table.text(user, "idcard")));
        });
        on("/cis-app/sys/user/saveSimple.do", req -> {
            JsonObject user = user(req);
            if (user == null || !Table.text(user, "id").equals(req.param("id"))) {
                return obj("status", "error", "message", "未登录");
            }
            if (req.param("newPd") != null) {
                if (!Table.text(user, "password").equals(req.param("oldPd"))) {
                    return obj("status", "error", "message", "原密码不正确");
                }
                user.addProperty("password", req.param("newPd"));
                return obj("status", "success", "message", "修改成功");
            }
            String[][] keys = {{"name", "realName"}, {"telephone", "telephone"}, {"mobile", "mobilephone"},
                    {"address", "address"}, {"idcard", "idcard"}, {"duty", "duty"}, {"department.id", "department"},
                    {"terEquipmentNumber", "terEquipmentNumber"}, {"terPhoneNumber", "terPhoneNumber"}, {"simNumber", "simNumber"}};
            for (String[] k : keys) {
                if (req.param(k[0]) != null) {
                    user.addProperty(k[1], req.param(k[0]));
                }
            }
            return obj("status", "success", "message", "保存成功");
        });
        on("/cis-app/sys/user/savePicture.do", req -> {
            JsonObject user = user(req);
            String data = req.param("base64", "");
            int comma = data.indexOf(',');
            if (user == null || comma < 0) {
                return obj("status", "error", "message", "头像格式不正确");
            }
            user.addProperty("avatar", data.substring(comma + 1));
            return obj("status", "success");
        });
        on("/cis-app/sys/user/getPicture.do", req -> {
            JsonObject user = user(req);
            if (user == null || !user.has("avatar")) {
                return Reply.status(404, "no avatar");
            }
            return Reply.file(Base64.getDecoder().decode(Table.text(user, "avatar")), "image/jpeg");
        });
    }

    private static Backend main() {
        return DaliandongBackend.current;
    }

    private static JsonObject user(Req req) {
        return DaliandongBackend.current.userByCis(req.header("cookie"));
    }
}
