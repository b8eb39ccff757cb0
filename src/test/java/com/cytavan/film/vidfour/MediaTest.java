/*
 * Tests the media tools end to end under native graphics. setUp writes three generated PNGs and
 * two zero-filled mp4 files into app storage, serves them through AppRun.media, and sets the
 * receiver names that ScreeningManager lists. Each test grants or refuses permissions, opens a
 * tool, picks items, and checks the files, toasts, screens and last cast payload that follow.
 * Helpers turn the screen by rebuilding an activity from its saved state, and read a saved
 * picture's size from the path in the latest toast.
 */
package com.cytavan.film.vidfour;

import static com.cytavan.film.vidfour.AppRun.media;
import static com.cytavan.film.vidfour.AppRun.next;
import static com.cytavan.film.vidfour.AppRun.pick;
import static com.cytavan.film.vidfour.AppRun.tap;
import static com.cytavan.film.vidfour.AppRun.tapItem;
import static com.cytavan.film.vidfour.AppRun.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytavan.film.vidfour.activity.CytaVanActivity;
import com.cytavan.film.vidfour.activity.EditvedioActivity;
import com.cytavan.film.vidfour.activity.LauncherActivity;
import com.cytavan.film.vidfour.activity.TpActivity;
import com.cytavan.lib.screening.ScreeningManager;
import com.hao.kan.projec.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** Casting, compression, cropping and refused permissions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest {
    /**
     * grant gives all three at once. A test that never calls grant starts with every permission
     * refused, which the refusal test relies on.
     */
    private static final String[] PERMISSIONS = {"android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.ACCESS_FINE_LOCATION"};
    private String[] pictures;
    private String[] videos;

    @Before
    public void setUp() throws IOException {
        // The names are separated by commas, so two names give two receivers, and the second one,
        // 卧室电视, is the one that the cast tests connect to.
        System.setProperty(ScreeningManager.RECEIVERS, "客厅电视,卧室电视");
        // The sizes are 1200x900, 400x300 and 40x30, all 4:3, so the crop and compression results
        // can be checked in exact numbers.
        pictures = new String[]{picture("big.png", 1200, 900), picture("wide.png", 400, 300), picture("small.png", 40, 30)};
        // These are only zero bytes and no test decodes them; the checks look only at the paths
        // and the copies that are written.
        videos = new String[]{file("a.mp4", new byte[5000]), file("b.mp4", new byte[7000])};
        // Each call sets the cursor for its own kind, so pictures and videos both stay served.
        media(false, pictures);
        media(true, videos);
    }

    @Test
    public void castPictureToConnectedReceiver() throws Exception {
        // The second picture, wide.png, must be the last item the connected receiver got.
        Activity shown = connectAndTapSecond(R.id.iv_tp_pic, R.id.picList);
        assertTrue(shown instanceof TpActivity);
        assertEquals(pictures[1], lastReceived());
    }

    @Test
    public void castVideoToConnectedReceiver() throws Exception {
        Activity shown = connectAndTapSecond(R.id.iv_tp_vid, R.id.videoList);
        assertTrue(shown instanceof EditvedioActivity);
        assertEquals(videos[1], lastReceived());
    }

    /**
     * The path shared by both cast tests. It opens the cast screen from a tool and checks that a
     * media tap with no device connected is refused with a toast. It then connects receiver 1,
     * casts media item 1, and returns the screen that opens. listId decides the expected count: 3
     * pictures or 2 videos.
     */
    private Activity connectAndTapSecond(int toolId, int listId) throws Exception {
        LauncherActivity launcher = tool(toolId);
        CytaVanActivity cast = next(launcher);
        RecyclerView media = cast.findViewById(listId);
        RecyclerView receivers = cast.findViewById(R.id.rv);
        assertEquals(listId == R.id.picList ? 3 : 2, media.getAdapter().getItemCount());
        assertEquals(2, receivers.getAdapter().getItemCount());
        tap(cast.findViewById(R.id.del));
        tapItem(media, 0);
        assertEquals("请先连接设备", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, cast.findViewById(R.id.cl_ly).getVisibility());
        tapItem(receivers, 1);
        tap(cast.findViewById(R.id.qib_lb));
        assertEquals("连接设备成功", ShadowToast.getTextOfLatestToast());
        // The connected device is held on App, and lastReceived reads from the same device.
        assertEquals("卧室电视", App.getContext().getCurrentDevice().getName());
        // Item 1 is pictures[1] or videos[1], which the callers then expect in lastReceived.
        tapItem(media, 1);
        return next(cast);
    }

    @Test
    public void castTabListsReceiversAndFailsForOneNoLongerListed() throws Exception {
        grant();
        LauncherActivity launcher = AppRun.launcher();
        tap(launcher.findViewById(R.id.tab3));
        tap(launcher.findViewById(R.id.touping));
        CytaVanActivity cast = next(launcher);
        // Opened from the Cast tab, the screen shows receivers but sets no adapter on its picture
        // list.
        assertNull(((RecyclerView) cast.findViewById(R.id.picList)).getAdapter());
        RecyclerView receivers = cast.findViewById(R.id.rv);
        assertEquals(2, receivers.getAdapter().getItemCount());
        // Drops the second name after the list was built. DeviceConnector checks the current list,
        // so connecting to the receiver that is still shown fails.
        System.setProperty(ScreeningManager.RECEIVERS, "客厅电视");
        tapItem(receivers, 1);
        tap(cast.findViewById(R.id.qib_lb));
        assertEquals("连接设备失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPermissionsToastInToolsAndAskForSettingsWhenCasting() throws Exception {
        // No grant here, so the app asks for permissions and refuse answers every request with a
        // denial.
        LauncherActivity launcher = AppRun.launcher();
        tap(launcher.findViewById(R.id.tab2));
        tap(launcher.findViewById(R.id.iv_tp_pic));
        // On the Tools tab a refusal only shows a toast, and no screen opens.
        refuse(launcher);
        assertEquals("无法访问本地存储!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        tap(launcher.findViewById(R.id.tab3));
        tap(launcher.findViewById(R.id.touping));
        CytaVanActivity cast = next(launcher);
        refuse(cast);
        // On the cast screen a refusal shows a dialog instead, and its button opens the app's page
        // in system settings.
        tapText(ShadowDialog.getLatestDialog(), "去授权");
        Intent settings = shadowOf(cast).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Granting before the settings page returns lets the cast screen's check pass, so it lists
        // both receivers.
        grant();
        // The result is RESULT_CANCELED, so the list that appears shows the screen checks the
        // permissions again rather than the result code.
        shadowOf(cast).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(2, ((RecyclerView) cast.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void compressPicturesWritesSmallerJpegs() throws Exception {
        LauncherActivity launcher = tool(R.id.iv_ys_pic);
        // Picks big.png and small.png (positions 0 and 2), then turns the screen, so the pick must
        // survive being rebuilt from saved state.
        Activity compress = turned(pick(launcher, 0, 2));
        assertEquals(2, ((ViewPager) compress.findViewById(R.id.pager)).getAdapter().getCount());
        tap(compress.findViewById(R.id.action));
        File[] written = compress.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(2, written.length);
        // The info text must name both written paths.
        assertTrue(info(compress).contains(written[0].getPath()) && info(compress).contains(written[1].getPath()));
        // listFiles returns files in no fixed order, so the output of big.png is found by its
        // name. Because the PNG is lossless and noisy, the output must come out smaller than it.
        File big = written[written[0].getName().contains("big") ? 0 : 1];
        assertTrue(big.length() < new File(pictures[0]).length());
    }

    @Test
    public void compressVideosWritesACopyOfEach() throws Exception {
        LauncherActivity launcher = tool(R.id.iv_ys_vid);
        // Positions 0 and 1 are both videos, so the list shows two items.
        Activity compress = pick(launcher, 0, 1);
        assertEquals(2, ((RecyclerView) compress.findViewById(R.id.list)).getAdapter().getItemCount());
        tap(compress.findViewById(R.id.action));
        // Only the count and the paths are checked here, not the sizes.
        File[] written = compress.getExternalFilesDir(Environment.DIRECTORY_MOVIES).listFiles();
        assertEquals(2, written.length);
        assertTrue(info(compress).contains(written[0].getPath()) && info(compress).contains(written[1].getPath()));
    }

    @Test
    public void cropSavesTheChosenRatioOfTheTurnedPicture() throws Exception {
        LauncherActivity launcher = tool(R.id.iv_clip);
        // Tapping two items where only one is allowed shows the limit toast. The first tap,
        // wide.png at 400x300, is kept, and the sizes below rely on that.
        Activity crop = pick(launcher, 1, 2);
        assertEquals("最多选择1个", ShadowToast.getTextOfLatestToast());
        crop = turned(crop);
        tap(crop.findViewById(R.id.rb_crop2));
        // rb_crop2 gives a square, and the largest square in 400x300 is 300x300.
        assertEquals("300x300", save(crop));
        tap(crop.findViewById(R.id.tab_rotate));
        // A second turn checks that the crop screen rebuilds with its picture from saved state
        // before it is rotated.
        crop = turned(crop);
        tap(crop.findViewById(R.id.tab_rotate));
        // rotate2 leaves the picture 300 wide by 400 high, which the two sizes below confirm.
        tap(crop.findViewById(R.id.rotate2));
        tap(crop.findViewById(R.id.tab_crop));
        tap(crop.findViewById(R.id.rb_crop5));
        // 300x168 fits a 16:9 ratio with the height rounded down: 300 × 9 / 16 = 168.75.
        assertEquals("300x168", save(crop));
        tap(crop.findViewById(R.id.rb_crop1));
        // rb_crop1 keeps the whole rotated picture, 300x400.
        assertEquals("300x400", save(crop));
    }

    /** With permissions granted, taps the tool on the Tools tab. */
    private static LauncherActivity tool(int id) throws Exception {
        grant();
        LauncherActivity launcher = AppRun.launcher();
        tap(launcher.findViewById(R.id.tab2));
        tap(launcher.findViewById(id));
        return launcher;
    }

    /** Turns the screen: the activity is built again from the state that it saves. */
    private static Activity turned(Activity activity) {
        Bundle state = new Bundle();
        new Instrumentation().callActivityOnSaveInstanceState(activity, state);
        return Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(state).get();
    }

    /**
     * Taps save and reads the file path from the latest toast, after the "已保存到 " prefix. Decoding
     * only the bounds gives the size without loading any pixels.
     */
    private static String save(Activity crop) {
        tap(crop.findViewById(R.id.action));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast().replace("已保存到 ", ""), size);
        return size.outWidth + "x" + size.outHeight;
    }

    private static String lastReceived() {
        // The last entry is the latest cast payload; an empty list throws.
        List<String> received = App.getContext().getCurrentDevice().getReceived();
        return received.get(received.size() - 1);
    }

    private static String info(Activity activity) {
        return ((TextView) activity.findViewById(R.id.info)).getText().toString();
    }

    private static void grant() {
        // Granted on the application, so every activity built afterwards sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    private static void refuse(Activity activity) {
        // Answers the last permission request with every result set to -1, Android's
        // PERMISSION_DENIED.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, -1);
        // Consumes any intent started so far, so a later check of the next started activity sees
        // only what the refusal caused.
        shadowOf(activity).getNextStartedActivity();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        AppRun.idle();
    }

    /** A photo-like picture: colour gradients with a little noise. */
    private static String picture(String name, int width, int height) throws IOException {
        int[] pixels = new int[width * height];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) {
            // Red rises with the column and green with the row, and blue is noise from 0 to 47.
            // For the 400x300 picture, column 100 of row 200 gets red 100 × 255 / 400 = 63 and
            // green 200 × 255 / 300 = 170. Seed 1 makes every run produce the same picture.
            pixels[i] = 0xFF000000 | (i % width * 255 / width) << 16 | (i / width * 255 / height) << 8 | random.nextInt(48);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so the noise keeps the file large and
        // leaves compression something to shrink.
        Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        return file(name, png.toByteArray());
    }

    private static String file(String name, byte[] bytes) throws IOException {
        // Writes into the app's internal files folder and overwrites a file of the same name. The
        // returned path is what the media cursor lists.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file.getPath();
    }
}
