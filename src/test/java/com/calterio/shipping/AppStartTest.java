/*
 * startsOnTheLoginScreen starts the backend, resolves the launcher activity from the manifest's
 * launch intent and builds it. It then walks the visible views of the window, and of the latest
 * dialog if it is showing, to print and check what the screen shows.
 */
package com.calterio.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calterio.shipping.app.App;
import com.calterio.shipping.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Boots the app as the phone would: the Application named in the manifest, then the launcher
 * activity. It prints what the first screen shows, so `mvn -q test -Dtest=AppStartTest` is also the
 * way to start the app here.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsOnTheLoginScreen() throws Exception {
        // Starts the node server on the first call only, and sets shipping.api on every call,
        // before any activity is built.
        Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof App);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        // The class comes from the launch intent's component, so the next assertion checks which
        // activity the manifest launches.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, postCreate, resume and visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(LoginActivity.class, activity.getClass());

        StringBuilder shown = new StringBuilder();
        texts(activity.getWindow().getDecorView(), shown);
        // The most recently created dialog, or null if none was created; its texts are collected
        // only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            shown.append("-- dialog --\n");
            texts(dialog.getWindow().getDecorView(), shown);
        }
        System.out.println("== " + launcher.getSimpleName() + " ==\n" + shown);
        assertNotNull(activity.findViewById(R.id.etMobileNumber));
        assertTrue(shown.toString().contains("登录"));
        // Only checks that a dialog was created, not that it is still showing.
        assertNotNull("the privacy consent shows on first start", dialog);
    }

    /**
     * Depth-first, so the output follows layout order; a view that is not VISIBLE is skipped along
     * with all of its children.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView, such as a blank EditText, contributes its hint instead.
            CharSequence value = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (value != null && value.length() > 0) {
                out.append(value).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
