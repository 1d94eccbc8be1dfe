package io.followers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import configserver.ConfigServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import polar.ad.polar.Listeners.InterstitialCallBackAds;
import polar.ad.polar.Polar;
import polar.ad.polar.database.Db;

/**
 * Test rule and helpers: a fresh app state for each test, the sample settings, a config server on
 * this machine, and the main looper run as time passes.
 */
public final class TestHost extends ExternalResource {
    /**
     * Taken when the class loads, before any test replaces System.out, so it can be restored and
     * still echoed to.
     */
    private static final PrintStream stdout = System.out;
    private static ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static ConfigServer server;

    /** Statics live on between tests in one sandbox: start each test from a fresh app state. */
    @Override
    protected void before() {
        AdConfig.AdTimes = 0;
        Polar.data.clear();
        Polar.AdReadyToShow = 0;
        Polar.setShowingNetwork(null);
        InterstitialCallBackAds.onAdLoadListener = null;
        EventBus.getDefault().removeAllStickyEvents();
        SPUtils.getInstance().clear();
        printed = new ByteArrayOutputStream();
        // Output goes both to the console and to the per-test capture. Autoflush is on.
        System.setOut(new PrintStream(new TeeStream(printed), true));
    }

    /** What the app and the ad stand-ins printed since reset. */
    public static String printed() {
        return printed.toString();
    }

    /** The sample settings of stubs/config, with the given keys and values replaced. */
    public static JsonObject sample(Object... keysAndValues) throws IOException {
        String file = new String(Files.readAllBytes(new File("stubs/config/nsfollowers.json").toPath()));
        // The file holds JSON whose "backend" field is itself a JSON string, so it is parsed
        // twice. For example, {"backend":"{\"ServingType\":1}"} gives ServingType 1.
        JsonObject settings = new JsonParser().parse(new JsonParser().parse(file).getAsJsonObject().get("backend").getAsString()).getAsJsonObject();
        Gson gson = new Gson();
        // Arguments come in key, value pairs. Gson turns 3 into a number, false into a boolean and
        // "" into a string.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            settings.add((String) keysAndValues[i], gson.toJsonTree(keysAndValues[i + 1]));
        }
        return settings;
    }

    public static Db settings(Object... keysAndValues) throws IOException {
        return new Gson().fromJson(sample(keysAndValues), Db.class);
    }

    /** Serves files (name, body, ...) from a new folder on this machine and points the app at it. */
    public static void serve(String... namesAndBodies) throws IOException {
        // Each call makes a new temporary folder.
        File folder = Files.createTempDirectory("config").toFile();
        for (int i = 0; i < namesAndBodies.length; i += 2) {
            Files.write(new File(folder, namesAndBodies[i]).toPath(), namesAndBodies[i + 1].getBytes());
        }
        // Only one server runs at a time. The previous one is stopped before the app is pointed at
        // the new one.
        if (server != null) server.stop();
        server = new ConfigServer(folder);
        System.setProperty("config.server", server.url());
    }

    /** Serves the sample settings, changed as given, as nsfollowers.json. */
    public static void serveSettings(Object... keysAndValues) throws IOException {
        JsonObject body = new JsonObject();
        // The settings are wrapped back into a string under "backend", the same shape as the
        // sample file.
        body.addProperty("backend", sample(keysAndValues).toString());
        serve("nsfollowers.json", body.toString());
    }

    @Override
    protected void after() {
        if (server != null) server.stop();
        server = null;
        System.clearProperty("config.server");
        System.setOut(stdout);
    }

    /** Runs the main looper, as time passes, until done holds; ten seconds at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds: 50 s of looper time and 10 s of real sleep, which lets fetch threads finish.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The condition is checked once more after the last round before failing.
        if (!done.getAsBoolean()) fail("timed out; printed:\n" + printed());
    }

    private static final class TeeStream extends java.io.OutputStream {
        private final ByteArrayOutputStream copy;

        TeeStream(ByteArrayOutputStream copy) {
            this.copy = copy;
        }

        @Override
        public void write(int b) {
            stdout.write(b);
            copy.write(b);
        }
    }
}
