/*
 * Robolectric tests that drive the app's screens and the ad managers directly. Results are read
 * from the intents the app starts and from ShadowLog messages under the LOG tag. adRequests turns
 * those messages into the ordered list of networks asked and clears the log, so each step of a
 * test sees only its own requests.
 */
package com.elviza.chinesestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elviza.chinesestudy.activity.MainActivity;
import com.elviza.chinesestudy.activity.SplashActivity;
import com.elviza.chinesestudy.activity.SplashActivity1;
import com.elviza.chinesestudy.bean.YunWenBean;
import com.elviza.chinesestudy.dialog.ClassListDrawerPopupView;
import com.galtefen.basemoudle.adutil.manager.BannerManager;
import com.galtefen.basemoudle.adutil.manager.NativeManager;
import com.galtefen.basemoudle.adutil.manager.RwardManager;
import com.galtefen.basemoudle.base.BaseSplashActivity;
import com.galtefen.basemoudle.base.PositionId;
import com.galtefen.basemoudle.base.SPContanstans;
import com.galtefen.basemoudle.util.JsonUtil;
import com.galtefen.basemoudle.util.SPUtil;
import com.galtefen.basemoudle.util.SimulateNetAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The splash after a long stay in the background, the ad managers' choice of network with their
 * single fallback, and the lesson drawer popup.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundAdsPopupTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Restores the static flag that the second test switches off, because with it false no
        // manager or splash asks any network.
        BaseSplashActivity.isApplyQuanXian = true;
    }

    /** The ad requests that the networks answered, in order. */
    private static List<String> adRequests() {
        List<String> requests = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LOG")) {
            // Messages starting with '>' are skipped. Those ending in the no-ad text are kept, cut
            // before the first colon, so the list holds each asked network and slot name.
            if (!item.msg.startsWith(">") && item.msg.endsWith("没有可展示的广告")) {
                requests.add(item.msg.substring(0, item.msg.indexOf(':')));
            }
        }
        // Clearing lets the next call report only requests made after this one.
        ShadowLog.clear();
        return requests;
    }

    @Test
    public void longStayInTheBackgroundShowsASplashThatOnlyCloses() throws InterruptedException {
        SPUtil.put(SPContanstans.SP_PRIVACY_AGREED, true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // A fresh start opens no splash.
        assertNull(shadowOf(app).getNextStartedActivity());

        main.pause().stop();
        // Without a stored background limit, a 400 ms stay starts nothing on resume.
        Thread.sleep(400);
        main.restart().resume();
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the limit stored as 300, the same 400 ms stay now counts as long.
        SPUtil.put(SPContanstans.SP_ONPAUSETIME, 300);
        main.pause().stop();
        Thread.sleep(400);
        main.restart().resume();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity1.class.getName(), intent.getComponent().getClassName());
        // from=1 marks the splash as opened on return from the background. That splash finishes at
        // once and starts no further screen.
        assertEquals(1, intent.getIntExtra("from", 0));
        SplashActivity1 splash = Robolectric.buildActivity(SplashActivity1.class, intent).setup().get();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void managersTryTheChosenNetworkThenTheOtherOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // With these stored values the order asserted below is fixed. Banner and reward ask 广点通
        // first and native asks 穿山甲 first, and each list holds exactly two entries: the chosen
        // network, then one try of the other.
        SPUtil.put(PositionId.SP_GDT_BANNER, 1);
        SPUtil.put(PositionId.SP_CSJ_BANNER, 0);
        SPUtil.put(PositionId.SP_GDT_NATIVE, 0);
        SPUtil.put(PositionId.SP_CSJ_NATIVE, 2);
        SPUtil.put(PositionId.SP_GDT_REWARD, 3);
        SPUtil.put(PositionId.SP_CSJ_REWARD, 0);
        // Drops log lines from building the activity so only the managers' requests are counted.
        ShadowLog.clear();
        BannerManager.showAD(activity, container);
        assertEquals(Arrays.asList("广点通横幅", "穿山甲横幅"), adRequests());
        NativeManager.showAD(activity, container);
        assertEquals(Arrays.asList("穿山甲信息流", "广点通信息流"), adRequests());
        RwardManager.showAD(activity, () -> { });
        assertEquals(Arrays.asList("广点通激励视频", "穿山甲激励视频"), adRequests());

        SPUtil.put(SPContanstans.SP_PRIVACY_AGREED, true);
        // With only the 广点通 splash value set to 0, the splash asks 穿山甲 first, then 广点通. With
        // neither network answering, it still moves on to MainActivity.
        SPUtil.put(PositionId.SP_GDT_SPLASH, 0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(Arrays.asList("穿山甲开屏", "广点通开屏"), adRequests());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // With the flag off, no network is asked at all, yet the splash still leads to
        // MainActivity.
        BaseSplashActivity.isApplyQuanXian = false;
        BannerManager.showAD(activity, container);
        NativeManager.showAD(activity, container);
        RwardManager.showAD(activity, () -> { });
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(Arrays.asList(), adRequests());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void popupListsTheLessonsAndATapDismissesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Reads the bundled book data; the assertions below expect two lessons, the second named
        // Unit 2 My book.
        String json = SimulateNetAPI.getOriginalFundData(app, "english/3-1-data.json");
        List<YunWenBean.ListsBean> lessons = JsonUtil.parseJsonToBean(json, YunWenBean.class).getLists();
        // pageNum is normally set when a book loads. Set by hand to 2, the row shows 第3页, one more
        // than the stored index.
        lessons.get(1).setPageNum(2);
        ClassListDrawerPopupView popup = new ClassListDrawerPopupView(activity, lessons);
        popup.show();
        // Runs the popup's pending show work on the main looper before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = popup.findViewById(R.id.recyclerView);
        assertEquals(2, list.getChildCount());
        assertEquals("Unit 2 My book", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("第3页", ((TextView) list.getChildAt(1).findViewById(R.id.tv_pageNum)).getText().toString());
        // A tap on any row dismisses the popup, which detaches it from its parent.
        list.getChildAt(0).performClick();
        assertNull(popup.getParent());
    }
}
