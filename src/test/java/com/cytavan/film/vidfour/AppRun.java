/*
 * Drives the app under Robolectric the way a user would. launcher resets shared state and passes
 * the consent. Each tap runs a click and then idles the main looper, so posted work is done before
 * the test looks. next and pick take the intent that the current activity started last and build
 * that activity; pick also hands the picker's result back to the activity that asked for it. media
 * replaces the content provider, so the app's media queries return the file paths that a test
 * gives.
 */
package com.cytavan.film.vidfour;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytavan.film.vidfour.activity.LauncherActivity;
import com.cytavan.film.vidfour.activity.PickerMediaActivity;
import com.cytavan.film.vidfour.activity.StartActivity;
import com.hao.kan.projec.R;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Runs the app from its start as a user would: taps, dialogs, the screen that opens next, the
 * picker, and a media store listing files that a test made.
 */
public final class AppRun {

    /**
     * Starts the app, agrees to the consent if it asks, and returns the main screen. It begins with
     * a new EventBus (the default one outlives a test) and a first decode on the main thread (native
     * graphics' first one on a Glide thread at times aborts the JVM).
     */
    public static LauncherActivity launcher() throws Exception {
        // The empty temp file decodes to nothing. The result is ignored; only the decode itself
        // matters, and the stream is closed afterwards.
        try (FileInputStream in = new FileInputStream(File.createTempFile("first", ".png"))) {
            BitmapFactory.decodeFileDescriptor(in.getFD());
        }
        // Setting the static field to null makes the next EventBus.getDefault call build a bus
        // with no subscribers. Tests therefore register only after launcher has run.
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // When no dialog shows, the consent was already kept, and the start screen is expected to
        // have opened the next screen by itself.
        if (ShadowDialog.getLatestDialog() != null) {
            tapText(ShadowDialog.getLatestDialog(), "同意");
        }
        return next(start);
    }

    /** Builds the next screen that the activity started, or returns null. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so a second call returns null unless
        // something else was started. The intent must name a component; without one, getComponent
        // gives null and this line throws.
        return intent == null ? null : Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** In the picker that the activity opened, taps the items and confirms; returns the screen that opens then. */
    public static <T extends Activity> T pick(Activity from, int... positions) throws ClassNotFoundException {
        // The same request intent both builds the picker and routes the picker's result back to
        // the caller.
        Intent ask = shadowOf(from).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(PickerMediaActivity.class, ask).setup().get();
        for (int position : positions) {
            tapItem(picker.findViewById(R.id.list), position);
        }
        tap(picker.findViewById(R.id.action));
        // Delivers the picker's result code and intent to the caller as the system would, which
        // runs the caller's result callback, such as one registered with PickerMediaContract.
        shadowOf(from).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Runs work that the callback posted, such as starting the next screen, before next looks
        // for that screen's intent.
        idle();
        return next(from);
    }

    public static void tap(View view) {
        view.performClick();
        idle();
    }

    public static void tapText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any text that contains the search text, ignoring case, so
        // searching for "同意" also finds "不同意". The exact equality check below picks the right
        // button.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                tap(view);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    public static void tapItem(RecyclerView list, int position) {
        // RecyclerView creates holders only for items that are laid out, so the list is measured
        // and laid out at 1080 by 1920 first. A position outside that area has no holder, and the
        // tap throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Makes the media store list these files as its pictures (or videos), in place of
     * Robolectric's own MediaProvider, which takes no file paths.
     */
    public static void media(boolean videos, String... paths) {
        // Registering null under the "media" authority removes Robolectric's provider, so media
        // queries fall through to the cursors that the shadow resolver holds.
        ShadowContentResolver.registerProviderInternal("media", null);
        RoboCursor cursor = new RoboCursor();
        // A single DATA column, with one row per file path, in the order given.
        cursor.setColumnNames(Collections.singletonList(MediaStore.MediaColumns.DATA));
        Object[][] rows = new Object[paths.length][];
        for (int i = 0; i < paths.length; i++) {
            rows[i] = new Object[]{paths[i]};
        }
        cursor.setResults(rows);
        // Each kind has its own content URI, so pictures and videos can be set separately. Calling
        // this again for the same kind replaces the earlier cursor.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(videos ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor);
    }
}
