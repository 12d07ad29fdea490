/*
 * Each test gets a new ReplacementServer, empty toasts and granted camera and storage permissions,
 * and afterwards the server is stopped and the preference singleton is cleared. The helpers build
 * activities with Robolectric, tap and type as a user would, and poll the main looper until
 * background requests show their effects. post and get talk to the server directly with OkHttp to
 * set up or check state.
 */
package com.brirotix.xbb;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brirotix.xbb.utils.PreferencesManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.ReplacementServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts a fresh replacement server for each test and points the app at it; helpers to drive
 * screens and wait for the app's background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        // The server is started first, so its url() exists for the system property and the HTTP
        // helpers.
        server = new ReplacementServer().start(0);
        System.setProperty("xbb.server", server.url());
        // Clearing toasts keeps a message left over from an earlier test from satisfying
        // waitForToast.
        ShadowToast.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Clears PreferencesManager's static sInstance field by reflection, so the instance
        // holding this test's session is dropped.
        Field instance = PreferencesManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Logs in over HTTP as the app would and stores the session, as LoginPresenter does. */
    protected String loginAs(String phone) throws Exception {
        // Every account here logs in with the password 123456; the token and idNumber come from
        // the response's data object.
        JSONObject data = post("user/login", "{\"telphone\":\"" + phone + "\",\"password\":\"123456\"}", null).getJSONObject("data");
        PreferencesManager.getInstance().setIsFirst(false);
        PreferencesManager.getInstance().setLogin(true).setToken(data.getString("token")).setIdNumber(data.getString("idNumber"));
        return data.getString("token");
    }

    /**
     * The token header is added only when a token is given; the reply body is parsed as one JSON
     * object.
     */
    protected JSONObject post(String path, String json, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) request.header("token", token);
        return new JSONObject(new OkHttpClient().newCall(request.build()).execute().body().string());
    }

    /**
     * Unlike post, the token header is always set, so callers pass a token.
     */
    protected JSONObject get(String path, String token) throws Exception {
        return new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(server.url() + path)
                .header("token", token).build()).execute().body().string());
    }

    /**
     * setup() runs the activity through create, start and resume, and idle then runs whatever
     * those steps posted to the main looper.
     */
    protected static <T extends Activity> T launch(Class<T> cls, Bundle bundle) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        if (bundle != null) intent.putExtra("bundle", bundle);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that this activity started last, as Android would. */
    protected static Activity follow(Activity from) throws Exception {
        // Skips started intents with no component, such as implicit ones, and stops at the first
        // explicit one.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(from).getNextStartedActivity();
        if (next == null) fail("no screen was started from " + from.getClass().getSimpleName());
        return open(next);
    }

    /** Waits until this activity has started a screen of this class. */
    protected static Intent waitForStarted(final Activity activity, final Class<?> cls) throws Exception {
        // A one-element array lets the anonymous Callable hand the matched intent back out.
        final Intent[] found = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next;
                // Every started intent that does not match is consumed and lost while searching.
                while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                    if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                        found[0] = next;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** Starts the screen of this intent, as Android would. */
    protected static Activity open(Intent intent) throws Exception {
        // asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds: the app's requests finish off the main thread. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The overall limit is 15 s; each round runs the main looper, checks the condition, and
        // sleeps 20 ms so background requests can progress.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        // The latest toast is included in the failure message because it usually says why the
        // expected step never happened.
        fail("timed out waiting; latest toast: " + ShadowToast.getTextOfLatestToast());
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast is compared, so a matching toast that a later one replaced
                // does not count.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A tap, as a person makes it after the last one has settled. */
    protected static void click(Activity activity, int id) throws Exception {
        tap(activity.findViewById(id));
    }

    protected static void tap(View view) throws Exception {
        // ButterKnife's DebouncingOnClickListener keeps a static enabled flag that is cleared
        // after a click until a posted reset runs. Setting it true lets back-to-back taps
        // register.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The item view at this adapter position, laid out. */
    protected static View row(RecyclerView list, int position) {
        // Measuring and laying out at 480 × 4000 makes the RecyclerView create view holders; a
        // position whose row falls outside 4000 px has no holder, and the lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
