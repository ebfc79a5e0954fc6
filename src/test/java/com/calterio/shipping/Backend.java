package com.calterio.shipping;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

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

    /** The latest code the server printed for this phone, waiting up to 5 s for the first one. */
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
            return SMS_CODES.get(phone);
        }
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
