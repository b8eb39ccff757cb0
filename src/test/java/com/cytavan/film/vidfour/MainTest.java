/*
 * Tests the flows that need no media files. Each test starts the app through AppRun.launcher, taps
 * through screens built with next, and checks views, toasts and started intents. adsClosed counts
 * the AdCloseEvent posts received while the test is registered on the fresh bus. tearDown clears
 * AppConfig.adsDisabled, a static flag that would otherwise carry over into later tests in the
 * same JVM.
 */
package com.cytavan.film.vidfour;

import static com.cytavan.film.vidfour.AppRun.next;
import static com.cytavan.film.vidfour.AppRun.tap;
import static com.cytavan.film.vidfour.AppRun.tapItem;
import static com.cytavan.film.vidfour.AppRun.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytavan.film.vidfour.activity.CytaVanActivity;
import com.cytavan.film.vidfour.activity.FeedbackActivity;
import com.cytavan.film.vidfour.activity.LauncherActivity;
import com.cytavan.film.vidfour.activity.StartActivity;
import com.cytavan.film.vidfour.ads.AdCloseEvent;
import com.cytavan.film.vidfour.ads.AppConfig;
import com.cytavan.film.vidfour.data.DataSource;
import com.cytavan.film.vidfour.entity.DataModel;
import com.cytavan.film.vidfour.fragment.HomeFrament;
import com.cytavan.film.vidfour.fragment.SettingFragment;
import com.cytavan.film.vidfour.fragment.Tab2Frament;
import com.cytavan.film.vidfour.fragment.Tab3Fragment;
import com.hao.kan.projec.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Consent, tabs, articles, rankings, settings and ads. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Changes only while this test object is registered on the bus, which happens only in the ad
     * test; in every other test it stays at 0.
     */
    private int adsClosed = 0;

    /**
     * EventBus calls subscribers on the posting thread by default, so the count is already current
     * when the tap returns.
     */
    @Subscribe
    public void onAdClose(AdCloseEvent event) {
        adsClosed++;
    }

    @After
    public void tearDown() {
        AppConfig.adsDisabled = false;
    }

    @Test
    public void consentDisagreeClosesAgreeOpensLauncherAndIsKept() throws Exception {
        // This is a first start with no stored consent, so the dialog shows.
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        tapText(ShadowDialog.getLatestDialog(), "不同意");
        // Disagreeing finishes the start screen and starts nothing, so next finds no intent and
        // returns null.
        assertTrue(first.isFinishing());
        assertNull(next(first));

        // The refusal was not stored, so the second start asks again.
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        tapText(ShadowDialog.getLatestDialog(), "同意");
        assertTrue(next(second) instanceof LauncherActivity);

        // Clears the record of the latest dialog, so a null afterwards proves that the third start
        // showed no dialog, rather than pointing at the second start's dialog.
        ShadowDialog.reset();
        StartActivity third = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(next(third) instanceof LauncherActivity);
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        LauncherActivity launcher = AppRun.launcher();
        // The order begins at tab2, so every tap changes the selection, and it ends on tab1 to
        // check the way back to the home screen.
        int[] tabs = {R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab1};
        Class<?>[] fragments = {Tab2Frament.class, Tab3Fragment.class, SettingFragment.class, HomeFrament.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(launcher.findViewById(tabs[i]));
            assertEquals(fragments[i], launcher.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
            assertTrue(launcher.findViewById(tabs[i]).isSelected());
            // (i + 1) % 4 is the next tab in the array. At i = 3 it wraps to index 0, tab2, which
            // must now be unselected.
            assertFalse(launcher.findViewById(tabs[(i + 1) % 4]).isSelected());
        }
    }

    @Test
    public void homeShowsArticlesAndOpensTheTappedOne() throws Exception {
        LauncherActivity launcher = AppRun.launcher();
        List<DataModel> data = DataSource.getDataList();
        // The header shows the title of the first article in the data list.
        assertEquals(data.get(0).getTitle(), text(launcher, R.id.name));
        RecyclerView grid = launcher.findViewById(R.id.list1);
        assertEquals(60, grid.getAdapter().getItemCount());
        tap(launcher.findViewById(R.id.img));
        // Tapping the header image opens the first article's full text.
        assertEquals(data.get(0).getText(), text(next(launcher), R.id.text));
        tapItem(grid, 2);
        // Grid position 2 must open the article at index 7, not index 2, which pins down how the
        // grid maps positions to articles.
        assertEquals(data.get(7).getTitle(), text(next(launcher), R.id.title));
    }

    @Test
    public void rankingListsOnlyItsArticles() throws Exception {
        LauncherActivity launcher = AppRun.launcher();
        tap(launcher.findViewById(R.id.drama));
        Activity ranking = next(launcher);
        RecyclerView list = ranking.findViewById(R.id.list);
        // The drama ranking holds 22 items, and its position 1 opens the article at index 4, so
        // the list does not follow the data list one to one.
        assertEquals(22, list.getAdapter().getItemCount());
        tapItem(list, 1);
        assertEquals(DataSource.getDataList().get(4).getTitle(), text(next(ranking), R.id.title));
    }

    @Test
    public void settingsShowTextsAndSendFeedback() throws Exception {
        LauncherActivity launcher = AppRun.launcher();
        tap(launcher.findViewById(R.id.tab4));
        // Activities started from the settings fragment are recorded on its host, so
        // next(launcher) finds them.
        tap(launcher.findViewById(R.id.userrule));
        assertEquals(launcher.getString(R.string.agreement_text), text(next(launcher), R.id.text));
        tap(launcher.findViewById(R.id.privacy));
        assertEquals(launcher.getString(R.string.privacy_text), text(next(launcher), R.id.text));
        tap(launcher.findViewById(R.id.feedback));
        FeedbackActivity feedback = next(launcher);
        // An empty submit only shows a toast and keeps the screen open.
        tap(feedback.findViewById(R.id.submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.content)).setText("投屏很好用");
        tap(feedback.findViewById(R.id.submit));
        // The started intent is a chooser that wraps the real send intent under EXTRA_INTENT, so
        // that intent is unwrapped before its action and text are checked.
        Intent send = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("投屏很好用", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void adTapGoesOnThroughAdCloseEventOrAtOnceWhenDisabled() throws Exception {
        LauncherActivity launcher = AppRun.launcher();
        // Registers after launcher, because launcher replaced the default bus; a registration made
        // earlier would sit on the discarded bus.
        EventBus.getDefault().register(this);
        tap(launcher.findViewById(R.id.tab3));
        tap(launcher.findViewById(R.id.touping));
        // A count of 1 shows that the tap went through an ad close before the cast screen opened.
        assertEquals(1, adsClosed);
        assertTrue(next(launcher) instanceof CytaVanActivity);

        AppConfig.adsDisabled = true;
        tap(launcher.findViewById(R.id.touping));
        // With ads disabled, no AdCloseEvent is posted and the count stays at 1, yet the cast
        // screen still opens.
        assertEquals(1, adsClosed);
        assertTrue(next(launcher) instanceof CytaVanActivity);
        // This line is not reached if an assertion fails; the bus reset in the next test's
        // launcher drops the registration in any case.
        EventBus.getDefault().unregister(this);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
