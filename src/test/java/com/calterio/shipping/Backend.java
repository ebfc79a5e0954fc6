package com.calterio.shipping;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.calterio.shipping.ui.login.activity.LoginActivity;
import com.calterio.shipping.util.PreferenceUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test support: runs the backend stand-in (stubs/backend/server.js) once per JVM as a child
 * process, points the app at it through the system property shipping.api, and hands out the SMS
 * codes it prints.
 */
final class Backend {
    private static final Map<String, String> SMS_CODES = new HashMap<>();
    private static String api;

    private Backend() {
    }

    /** Starts the server on the first call and returns its base URL, e.g. http://127.0.0.1:PORT/api/. */
    static synchronized String start() {
        if (api == null) {
            try {
                File script = new File(System.getProperty("basedir", "."), "stubs/backend/server.js");
                Process process = new ProcessBuilder("node", script.getPath(), "0")
                        .redirectError(ProcessBuilder.Redirect.INHERIT).start();
                Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
                BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
                String first = out.readLine();
                if (first == null || !first.startsWith("listening ")) {
                    process.destroy();
                    throw new IllegalStateException("backend did not start: " + first);
                }
                api = "http://127.0.0.1:" + first.substring("listening ".length()).trim() + "/api/";
                Thread reader = new Thread(() -> readSms(out), "backend-output");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("shipping.api", api);
        return api;
    }

    /** Lines "sms <phone> <code>" keep the latest code per phone. */
    private static void readSms(BufferedReader out) {
        try {
            for (String line; (line = out.readLine()) != null; ) {
                String[] words = line.split(" ");
                if (words.length == 3 && words[0].equals("sms")) {
                    synchronized (SMS_CODES) {
                        SMS_CODES.put(words[1], words[2]);
                        SMS_CODES.notifyAll();
                    }
                }
            }
        } catch (IOException ignored) {
            // the server has gone
        }
    }

    /** The latest code the server printed for this phone (each is handed out once), waiting up to 5 s for it. */
    static String smsCode(String phone) {
        long end = System.currentTimeMillis() + 5000;
        synchronized (SMS_CODES) {
            while (!SMS_CODES.containsKey(phone)) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    throw new AssertionError("no SMS code printed for " + phone);
                }
                try {
                    SMS_CODES.wait(left);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            return SMS_CODES.remove(phone);
        }
    }

    /**
     * Signs in as the user with this phone through the login screen, as the app starts, and returns
     * the screen that login opens. A verified user has filed the real-name data with the server first.
     */
    static Activity signIn(String phone, boolean verified) {
        start();
        if (verified) {
            call("GET", "client/user/get/verification/code?mobileNo=" + phone);
            call("POST", "ship/user/app/login?phone=" + phone + "&validCode=" + smsCode(phone));
            call("POST", "ship/user/authentication", "{\"name\":\"张三\",\"idCardNo\":\"320102199001011234\",\"validity\":\"2020.01.01-2040.01.01\"}");
        }
        PreferenceUtils.put("Privacy_Policy_Dialog", "Privacy_Policy_Dialog", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etMobileNumber)).setText(phone);
        login.findViewById(R.id.tvGetVCode).performClick();
        String code = smsCode(phone);
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click only after the looper has run
        ((EditText) login.findViewById(R.id.etVCode)).setText(code);
        ((CheckBox) login.findViewById(R.id.cbxAgreement)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        await(login::isFinishing);
        return open(Shadows.shadowOf(login).getNextStartedActivity());
    }

    /** Builds and shows the activity that an intent started. */
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls the server directly, as another party would, and returns its answer. */
    static String call(String method, String path) {
        return call(method, path, null);
    }

    static String call(String method, String path, String json) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(start() + path).openConnection();
            http.setRequestMethod(method);
            if (json != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (!answer.contains("\"code\":200")) {
                    throw new AssertionError(path + " refused: " + answer);
                }
                return answer;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The row of a paged server list (read as one page) whose field has this value, or null. */
    static JsonObject record(String listPath, String field, String value) {
        for (JsonElement e : JsonParser.parseString(call("GET", listPath + "?pageNum=1&pageSize=1000"))
                .getAsJsonObject().getAsJsonArray("rows")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && value.equals(o.get(field).getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** The total a paged server list reports. */
    static int total(String listPath) {
        return JsonParser.parseString(call("GET", listPath + "?pageNum=1&pageSize=1"))
                .getAsJsonObject().get("total").getAsInt();
    }

    /** Runs the paused main looper until done holds, failing after about 10 s. */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
