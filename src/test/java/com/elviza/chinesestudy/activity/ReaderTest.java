/*
 * Tests two reader activities under Robolectric. Each test opens an activity with a "from" extra,
 * waits until the first page's image has loaded, then clicks views and advances the paused main
 * looper. It then checks the shown line, the box selection, the play and pause buttons, and which
 * audio sources the player was given, in order.
 */
package com.elviza.chinesestudy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elviza.chinesestudy.R;
import com.elviza.chinesestudy.fragment.YuWenDetailFragment;
import com.galtefen.basemoudle.util.UiUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import media.example.MediaServer;

/**
 * The English reader and the analysis reader, with page images from the media stand-in and
 * Robolectric's MediaPlayer as the phone's player (each clip plays 1 s).
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    /**
     * Base path of the English book's clips, prefixed to the names given to clips() in the
     * expectations.
     */
    private static final String ENGLISH = "http://media.example/pupil_english/three_1/";
    /**
     * Every DataSource the shadow player asks media info for, in order; JUnit creates a new test
     * instance per method, so each test starts with an empty list.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // start() returns at once when a server already exists, so the server and the JVM proxy
        // settings are set up once per JVM.
        MediaServer.start(new File("stubs/media"));
        // Called for each data source set on a shadow MediaPlayer. MediaInfo(1000, 10) gives a
        // 1000 ms clip with a 10 ms preparation delay, so a clip finishes about 1010 ms after it
        // is set, and idle(1100) moves past exactly one clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 10);
        });
    }

    @After
    public void tearDown() {
        // Resets Glide's singleton so image requests and caches do not carry over into the next
        // test.
        Glide.tearDown();
    }

    private <T extends Activity> T open(Class<T> cls, int from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("from", from);
        // setup() drives the activity through create, start, resume and visible; idle(0) then runs
        // the tasks those steps posted to the main looper.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(0);
        return activity;
    }

    private void idle(int ms) {
        // Advances the main looper's fake clock by ms and runs every task due by then; idle(0)
        // runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits for the page's image to come from the media server; returns its boxes. */
    private ViewGroup boxes(YuWenDetailFragment page) throws InterruptedException {
        View view = page.getView();
        // Images arrive from Glide's worker threads and the local HTTP server, so real time must
        // pass. The loop sleeps 25 ms between idles, at most 200 times (about 5 s). If loading
        // never finishes, the test still continues and its later asserts fail.
        for (int i = 0; i < 200 && view.findViewById(R.id.loading_view).getVisibility() == View.VISIBLE; i++) {
            idle(0);
            Thread.sleep(25);
        }
        return view.findViewById(R.id.rl_box);
    }

    private String line(YuWenDetailFragment page) {
        TextView translate = page.getView().findViewById(R.id.tv_translate);
        // Returns null when the translation is hidden, so a hidden line can be told apart from
        // empty text.
        return translate.getVisibility() == View.VISIBLE ? translate.getText().toString() : null;
    }

    private List<DataSource> clips(String base, String... names) {
        List<DataSource> list = new ArrayList<>();
        for (String name : names) {
            // toDataSource builds an equal DataSource for an equal URI string, which lets these
            // lists be compared with played.
            list.add(DataSource.toDataSource(base + name));
        }
        return list;
    }

    @Test
    public void bookShowsPagesBoxesDrawerAndCounter() throws Exception {
        EnglishDetailActivity activity = open(EnglishDetailActivity.class, 4);
        assertEquals(3, activity.mViewPager.getAdapter().getCount());
        ViewGroup boxes = boxes(activity.fragmentList.get(0));
        assertEquals(2, boxes.getChildCount());
        // Boxes are expected to be scaled by screen width / 540, truncated by the int cast. For
        // example, on a 1080 px screen the ratio is 0.5, so a left edge of 40 becomes 80 and a
        // width of 460 becomes 920.
        double ratio = 540 / (double) UiUtil.getScreenWidth();
        RelativeLayout.LayoutParams second = (RelativeLayout.LayoutParams) boxes.getChildAt(1).getLayoutParams();
        assertEquals(Arrays.asList((int) (40 / ratio), (int) (260 / ratio), (int) (460 / ratio), (int) (120 / ratio)),
                Arrays.asList(second.leftMargin, second.topMargin, second.width, second.height));

        View lesson2 = activity.left_drawer.getChildAt(1);
        assertEquals("第3页", ((TextView) lesson2.findViewById(R.id.tv_pageNum)).getText().toString());
        // The drawer's second row is labelled page 3, so tapping it moves the pager to index 2 and
        // the counter to 3/3.
        lesson2.performClick();
        idle(0);
        assertEquals(2, activity.mViewPager.getCurrentItem());
        assertEquals("3/3", activity.tv_page_num.getText().toString());
        View highlighted = activity.left_drawer.getChildAt(1).findViewById(R.id.layout);
        assertEquals(UiUtil.getColor(R.color.bg_bt), ((ColorDrawable) highlighted.getBackground()).getColor());
    }

    @Test
    public void playGoesThroughTheClipsAndWraps() throws Exception {
        EnglishDetailActivity activity = open(EnglishDetailActivity.class, 4);
        YuWenDetailFragment page = activity.fragmentList.get(0);
        ViewGroup boxes = boxes(page);
        // Play starts on box 0 at once, with no idle needed before the first line shows.
        activity.iv_play.performClick();
        assertEquals("你好！", line(page));
        assertTrue(boxes.getChildAt(0).isSelected());
        assertEquals(View.VISIBLE, activity.iv_pause.getVisibility());
        idle(1100);
        assertEquals("你好，我是萨拉。", line(page));
        assertTrue(boxes.getChildAt(1).isSelected());
        // After the last box, playback wraps to the first, so the third source is u1-1 again.
        idle(1100);
        assertEquals("你好！", line(page));
        assertEquals(clips(ENGLISH, "u1-1.mp3", "u1-2.mp3", "u1-1.mp3"), played);

        activity.iv_pause.performClick();
        // After pause, 3000 ms of looper time adds no further source.
        idle(3000);
        assertEquals(3, played.size());
        assertEquals(View.VISIBLE, activity.iv_play.getVisibility());
    }

    @Test
    public void boxTapFollowsTheMode() throws Exception {
        EnglishDetailActivity activity = open(EnglishDetailActivity.class, 4);
        ViewGroup boxes = boxes(activity.fragmentList.get(0));
        // In the default mode, a tap selects the box and shows its line but starts no audio.
        boxes.getChildAt(1).performClick();
        assertTrue(boxes.getChildAt(1).isSelected());
        assertEquals("你好，我是萨拉。", line(activity.fragmentList.get(0)));
        assertTrue(played.isEmpty());

        activity.fudu.performClick();
        assertEquals("已切换至：复读模式", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.fudu.isSelected() && !activity.xunhuan.isSelected());
        boxes.getChildAt(1).performClick();
        // In this mode, each clip end, at about 1010 ms and 2020 ms, restarts the same clip, so
        // 2100 ms records three sources.
        idle(2100);
        assertEquals(clips(ENGLISH, "u1-2.mp3", "u1-2.mp3", "u1-2.mp3"), played);

        activity.diandu.performClick();
        // played is cleared after switching modes, so only the tap below is counted; a single
        // source in 3000 ms means the clip played once.
        played.clear();
        boxes.getChildAt(0).performClick();
        idle(3000);
        assertEquals(clips(ENGLISH, "u1-1.mp3"), played);
    }

    @Test
    public void translateOffStaysOffOnTheNextPage() throws Exception {
        EnglishDetailActivity activity = open(EnglishDetailActivity.class, 4);
        activity.translate.performClick();
        assertFalse(activity.translate.isSelected());
        activity.mViewPager.setCurrentItem(1);
        YuWenDetailFragment page = activity.fragmentList.get(1);
        boxes(page);
        activity.iv_play.performClick();
        // With translation switched off on the first page, playing on the second page still shows
        // no line.
        assertNull(line(page));
        // With from = 1, the translate button is not shown at all.
        assertEquals(View.GONE, open(EnglishDetailActivity.class, 1).translate.getVisibility());
    }

    @Test
    public void analysisReaderOpensAnAnswerBook() throws Exception {
        YuWenDetailJieXiActivity activity = open(YuWenDetailJieXiActivity.class, 7);
        assertEquals(3, activity.mViewPager.getAdapter().getCount());
        YuWenDetailFragment page = activity.fragmentList.get(0);
        assertEquals(2, boxes(page).getChildCount());
        activity.iv_play.performClick();
        assertEquals("第一段写春天来了，小草发芽。", line(page));
        // The analysis reader loads its clips from a different base path than the English book.
        assertEquals(clips("http://media.example/pupil_answer/four_2/", "k1-1.mp3"), played);
    }
}
