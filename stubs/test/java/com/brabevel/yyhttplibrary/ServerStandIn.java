// Replacement for the server YYHttpSDK talks to (its original HOST, https://service.example:9201, can't be had here):
// the JDK's own HTTP server on the loopback only, keeping devices, registrations, histories, e-mail accounts,
// issued codes and app info in memory, answering in the {success, message, result} shape BasicResBean reads.
// Run by hand (after mvn test-compile), default port 9201, which is YYHttpSDK.HOST's default:
//   java -cp target/test-classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar com.brabevel.yyhttplibrary.ServerStandIn [port]
package com.brabevel.yyhttplibrary;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServerStandIn {
    private final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    public final List<JsonObject> registrations = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> histories = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> apps = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    public ServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ServerStandIn server = new ServerStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 9201);
        System.out.println("ServerStandIn listening on " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply = path.equals("/server.html") ? page("用户协议", "使用本应用即表示您同意：应用在本机保存绑定的动作与设置，登录时向本服务器注册设备信息。")
                : path.equals("/private.html") ? page("隐私政策", "注册时提交的信息：设备编号、品牌、型号、系统版本、屏幕尺寸、应用名称与版本；邮箱账号另存邮箱与密码。这些信息只用于登录与找回密码。")
                : answer(path, body);
        byte[] bytes = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (path.endsWith(".html") ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static String page(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
    }

    private String answer(String path, String body) {
        switch (path) {
            case "/history/add": {
                JsonObject history = JsonParser.parseString(body).getAsJsonObject();
                histories.add(history);
                holdApp(history);
                return res(true, "添加成功！", null);
            }
            case "/dev/regist": {
                JsonObject dev = JsonParser.parseString(body).getAsJsonObject();
                registrations.add(dev);
                devices.put(str(dev, "dev_id"), dev);
                holdApp(dev);
                return res(true, "注册成功！", null);
            }
            case "/dev/registbyemail": {
                JsonObject dev = JsonParser.parseString(body).getAsJsonObject();
                String username = str(dev, "username");
                if (accounts.containsKey(username)) {
                    return res(false, "该邮箱已注册！", null);
                }
                dev.addProperty("bind_email", username);
                registrations.add(dev);
                accounts.put(username, dev);
                devices.put(str(dev, "dev_id"), dev);
                holdApp(dev);
                return res(true, "注册成功！", null);
            }
            case "/dev/sendcode": {
                String email = form(body).get("email");
                if (!accounts.containsKey(email)) {
                    return res(false, "该邮箱未注册！", null);
                }
                codes.put(email, String.format("%06d", random.nextInt(1000000)));
                return res(true, "验证码已发送！", null);
            }
            case "/dev/forget": {
                Map<String, String> form = form(body);
                String username = form.get("username");
                String code = codes.get(username);
                if (code == null || !code.equals(form.get("code"))) {
                    return res(false, "验证码错误！", null);
                }
                codes.remove(username);
                accounts.get(username).addProperty("password", form.get("newpassword"));
                return res(true, "密码已修改！", null);
            }
            case "/dev/findone": {
                JsonObject dev = devices.get(form(body).get("dev_id"));
                return dev == null ? res(false, "设备未注册！", null) : res(true, "查询成功！", dev);
            }
            case "/dev/login": {
                Map<String, String> form = form(body);
                JsonObject account = accounts.get(form.get("username"));
                if (account == null || !str(account, "password").equals(form.get("password"))) {
                    return res(false, "账号或密码错误！", null);
                }
                return res(true, "登录成功！", account);
            }
            case "/app/findadinfo": {
                JsonObject app = apps.get(form(body).get("app_packname"));
                return app == null ? res(false, "没有该应用的信息！", null) : res(true, "获取成功！", app);
            }
            default:
                return null;
        }
    }

    //应用信息取自设备上报的内容
    private void holdApp(JsonObject from) {
        JsonObject app = new JsonObject();
        for (String key : new String[]{"app_name", "app_packname", "app_version_name", "app_version_code"}) {
            app.add(key, from.get(key));
        }
        apps.put(str(from, "app_packname"), app);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String res(boolean success, String message, JsonObject result) {
        JsonObject res = new JsonObject();
        res.addProperty("success", success);
        res.addProperty("message", message);
        res.add("result", result);
        return res.toString();
    }
}
