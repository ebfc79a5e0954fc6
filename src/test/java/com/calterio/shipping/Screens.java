package com.calterio.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.ui.base.BaseRecyclerViewAdapter;
import com.calterio.shipping.util.StorageUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.ToIntFunction;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Test support for driving the screens: clicks, texts, lists, pickers, drags and the camera.
 */
final class Screens {

    private Screens() {
    }

    /** Clicks the view (it must handle the click) and runs the main looper. */
    static void click(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper a little past now, so layout passes and posted frames happen. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The text of a TextView under root (null for a null root). */
    static String text(View root, int id) {
        return root == null ? null : ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Measures and lays out the view's whole window, 1080 px wide and up to 4000 px tall. */
    static void layout(View view) {
        View top = view.getRootView();
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
        ShadowLooper.idleMainLooper();
    }

    /** Clicks a MainActivity tab button and returns the fragment it shows (tag = its simple class name). */
    static Fragment openTab(Activity main, int button, String tag) {
        click(main.findViewById(button));
        Fragment tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, tab);
        return tab;
    }

    /** Clicks the view and returns the activity it started, once that has loaded behind its loading dialog. */
    static Activity open(Activity from, View view) {
        click(view);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("an activity was started", started);
        Activity opened = Backend.open(started);
        Backend.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return opened;
    }

    static Activity open(Activity from, int viewId) {
        return open(from, from.findViewById(viewId));
    }

    /** The rows of a list whose adapter is a BaseRecyclerViewAdapter. */
    @SuppressWarnings("unchecked")
    static <T> List<T> items(RecyclerView rcv) {
        return ((BaseRecyclerViewAdapter<T>) rcv.getAdapter()).getData();
    }

    /** The laid-out view of a row, scrolled into place when it is not laid out. */
    static View row(RecyclerView rcv, int position) {
        RecyclerView.ViewHolder holder = rcv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            rcv.scrollToPosition(position);
            frame();
            holder = rcv.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position + " is laid out", holder);
        return holder.itemView;
    }

    /** Scrolls the list to its end (which asks the refresh layout around it for the next page). */
    static void scrollToEnd(RecyclerView rcv) {
        rcv.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
    }

    /** A finger drag on the view in one motion: down (dy > 0) from near its top, or up (dy < 0) from near its bottom. */
    static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = dy > 0 ? 50 : view.getHeight() - 50;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Pull-to-refresh: scrolls the refresh layout's list to its top, then drags down well past the 60dp trigger. */
    static void pullToRefresh(View srl) {
        View content = ((ViewGroup) srl).getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).scrollToPosition(0);
            ShadowLooper.idleMainLooper();
        }
        drag(srl, 200 * srl.getResources().getDisplayMetrics().density);
    }

    /** Taps the row until its picker (the latest AlertDialog) lists this label ("" clears), and picks it. */
    static void pick(View root, int rowId, String label) {
        pick(root, rowId, items -> Arrays.asList(items).indexOf(label));
    }

    /** Taps the row until its picker has option i, picks it and returns its label. */
    static String pick(Activity screen, int rowId, int option) {
        return pick(screen.getWindow().getDecorView(), rowId, items -> items.length > option ? option : -1);
    }

    private static String pick(View root, int rowId, ToIntFunction<CharSequence[]> choose) {
        String[] label = new String[1];
        ShadowLooper.idleMainLooper();
        Backend.await(() -> {
            click(root.findViewById(rowId));
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            if (picker == null || !picker.isShowing()) {
                return false;
            }
            CharSequence[] items = shadowOf(picker).getItems();
            int index = choose.applyAsInt(items);
            if (index < 0) {
                picker.dismiss();
                return false;
            }
            label[0] = items[index].toString();
            shadowOf(picker).clickOnItem(index);
            return true;
        });
        frame();
        return label[0];
    }

    /** Taps the row and confirms its date/time picker at what it opens on (now); returns today as yyyy-MM-dd. */
    static String pickToday(View root, int rowId) {
        click(root.findViewById(rowId));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    static String pickToday(Activity screen, int rowId) {
        return pickToday(screen.getWindow().getDecorView(), rowId);
    }

    /** Clicks btnSubmit and expects the form refused with this toast. */
    static void assertSubmitSays(View root, String toast) {
        click(root.findViewById(R.id.btnSubmit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    static void assertSubmitSays(Activity form, String toast) {
        assertSubmitSays(form.getWindow().getDecorView(), toast);
    }

    static void grant(String permission) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    /** Takes a photo (below) of a PNG carrying the given tEXt key/value pairs. */
    static void takePhoto(Activity screen, View trigger, String... text) throws IOException {
        takePhoto(screen, trigger, png(text));
    }

    /**
     * Takes a photo with the camera: grants CAMERA, taps the trigger (and 拍照 when the photo dialog
     * shows), writes the photo's bytes to the camera's EXTRA_OUTPUT file, delivers RESULT_OK to the
     * screen and waits until the compress and upload behind the loading dialog have ended.
     */
    static void takePhoto(Activity screen, View trigger, byte[] photo) throws IOException {
        grant(Manifest.permission.CAMERA);
        forgetFileProviderRoots();
        ShadowLooper.idleMainLooper();
        click(trigger);
        Dialog choose = ShadowDialog.getLatestDialog();
        if (choose != null && choose.isShowing() && choose.findViewById(R.id.btn_take_picture) != null) {
            assertEquals("上传图片", text(choose, R.id.tv_select_photo_title));
            click(choose.findViewById(R.id.btn_take_picture));
        }
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        try (FileOutputStream out = new FileOutputStream(new File(StorageUtil.getImageDir(), output.getLastPathSegment()))) {
            out.write(photo);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        Dialog loading = ShadowDialog.getLatestDialog(); // shown at once; it may have closed already
        Backend.await(() -> !loading.isShowing());
    }

    /** Taps an upload grid's add cell (its last), takes a photo and returns the photo the grid then ends with. */
    static UploadImageBean addPhoto(Activity host, RecyclerView grid) throws IOException {
        int count = photos(grid).size();
        takePhoto(host, row(grid, grid.getAdapter().getItemCount() - 1));
        Backend.await(() -> photos(grid).size() == count + 1);
        return photos(grid).get(count);
    }

    /** The photos of an upload grid, without its add cell. */
    static List<UploadImageBean> photos(RecyclerView grid) {
        List<UploadImageBean> photos = new ArrayList<>();
        for (UploadImageBean bean : Screens.<UploadImageBean>items(grid)) {
            if (bean.getUrl() != null && !bean.getUrl().isEmpty()) {
                photos.add(bean);
            }
        }
        return photos;
    }

    /**
     * FileProvider keeps the roots it read in a static cache for the JVM, but each Robolectric test
     * has its own files directory: the roots are forgotten so they are read again for this test.
     */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (cache.get(null)) {
                ((Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A 1x1 grey PNG with a tEXt chunk per key/value pair (values in UTF-8). */
    private static byte[] png(String... text) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 8, 0, 0, 0, 0});
        for (int i = 0; i < text.length; i += 2) {
            chunk(png, "tEXt", (text[i] + '\0' + text[i + 1]).getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            z.write(new byte[]{0, (byte) 0x80});
        }
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
