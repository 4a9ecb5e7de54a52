/*
 * Robolectric tests of the main screen and the screens its rows open. Taps are made on real views,
 * and the intent each tap starts is read back through shadowOf(app). openNext then builds that
 * screen from the same intent, as a phone would, so extras such as from reach it. idle runs queued
 * main-looper work after each tap so that lists and dialogs are laid out before being checked.
 */
package com.elviza.chinesestudy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.elviza.chinesestudy.R;
import com.elviza.chinesestudy.StartApp;
import com.galtefen.basemoudle.privacy.PrivacyPolicyActivity;
import com.galtefen.basemoudle.privacy.TermsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's tabs and lists, and the rows of the 我的 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Stops Glide's background loading and clears its state, since the first test loads a
        // cover image off the main thread.
        Glide.tearDown();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private MainActivity openMine() {
        MainActivity main = openMain();
        main.findViewById(R.id.tab_mine).performClick();
        idle();
        return main;
    }

    /** Opens the screen that the last tap started, as the phone would. */
    private <T extends Activity> T openNext(Class<T> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps each row and opens the reader it starts; returns the "from" ids in row order. */
    private String openEachRow(RecyclerView list, Class<? extends Activity> reader) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling first matters because the RecyclerView only holds view holders for rows on
            // screen; later rows would otherwise give null.
            list.scrollToPosition(i);
            idle();
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            // peek leaves the intent queued for openNext to take and check.
            Intent intent = shadowOf(app).peekNextStartedActivity();
            ids.append(intent.getIntExtra("from", -1)).append(' ');
            Activity opened = openNext(reader);
            // Every book in these lists opens a reader whose pager holds three pages.
            assertEquals(3, ((ViewPager) opened.findViewById(R.id.mViewPager)).getAdapter().getCount());
        }
        return ids.toString().trim();
    }

    @Test
    public void tabsShowTheListsAndEachBookOpensById() throws Exception {
        MainActivity main = openMain();
        // fragments is package-private, so this test, in the same package, reaches the tab
        // fragments directly.
        RecyclerView english = main.fragments[0].getView().findViewById(R.id.rc_view);
        View first = english.getChildAt(0);
        assertEquals("PER英语一年级上册", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("点击率 9.21万", ((TextView) first.findViewById(R.id.tv_num)).getText().toString());
        ImageView cover = first.findViewById(R.id.iv_fengmian);
        // Glide finishes on its own threads, so the loop polls up to 200 times at 25 ms, about 5
        // s, running main-looper tasks so the result can land.
        for (int i = 0; i < 200 && cover.getDrawable() == null; i++) {
            idle();
            Thread.sleep(25);
        }
        assertNotNull(cover.getDrawable());
        // The ids are not consecutive: rows map to book ids 0, 1, then 4 onward.
        assertEquals("0 1 4 5 6 7 8 9 10 11", openEachRow(english, EnglishDetailActivity.class));

        main.findViewById(R.id.tab_jiexi).performClick();
        idle();
        // Switching tabs hides the first fragment and marks the tapped tab selected.
        assertTrue(main.fragments[0].isHidden() && main.findViewById(R.id.tab_jiexi).isSelected());
        View jiexi = main.fragments[1].getView();
        assertEquals("课本解析", ((TextView) jiexi.findViewById(R.id.title)).getText().toString());
        assertEquals("0 1 4 5 7 9 11", openEachRow(jiexi.findViewById(R.id.rc_view), YuWenDetailJieXiActivity.class));

        main.findViewById(R.id.tab_dianbo).performClick();
        idle();
        assertFalse(main.fragments[0].isHidden());
        // The same RecyclerView instance shows that show and hide kept the first fragment's view
        // instead of building a new one.
        assertSame(english, main.fragments[0].getView().findViewById(R.id.rc_view));
        // Ten rows, matching the ten ids opened above.
        assertEquals(10, english.getAdapter().getItemCount());
    }

    @Test
    public void settingsAreSavedAtOnceAndShownAgain() {
        openMine().findViewById(R.id.setting).performClick();
        SettingActivity setting = openNext(SettingActivity.class);
        Switch play = setting.findViewById(R.id.sw_play);
        Switch cache = setting.findViewById(R.id.sw_down);
        // Defaults on first open: play on, cache off.
        assertTrue(play.isChecked());
        assertFalse(cache.isChecked());
        play.performClick();
        cache.performClick();

        // A new instance reads the saved states, which shows that each click stores its value at
        // once.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((Switch) again.findViewById(R.id.sw_play)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.sw_down)).isChecked());
        again.findViewById(R.id.iv_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void termsAndPrivacyShowTheirTextAndGoBack() {
        MainActivity main = openMine();
        main.findViewById(R.id.user).performClick();
        showsTextAndGoesBack(openNext(TermsActivity.class), R.string.terms_text);
        main.findViewById(R.id.yingshi).performClick();
        showsTextAndGoesBack(openNext(PrivacyPolicyActivity.class), R.string.privacy_policy_text);
    }

    private void showsTextAndGoesBack(Activity page, int textId) {
        // texts wraps each text in brackets, so the whole string must be one TextView's text.
        assertTrue(StartApp.texts(page.getWindow().getDecorView()).contains("[" + app.getString(textId) + "]"));
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void qqGroupStartsTheLinkOrAsksForQQ() {
        MainActivity main = openMine();
        main.findViewById(R.id.kefu).performClick();
        // With any activity accepted, the tap starts the QQ group link.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));

        // checkActivities(true) makes startActivity throw when nothing resolves the intent, so the
        // app shows its toast instead.
        shadowOf(app).checkActivities(true);
        main.findViewById(R.id.kefu).performClick();
        assertEquals("请先安装手机QQ哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingPromptOpensTheMarketOrCloses() {
        MainActivity main = openMine();
        main.findViewById(R.id.haoping).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_privacy_tips)).getText().toString().startsWith("软件定期更新"));
        // The dialog is 80% of the display width, cut to an int.
        assertEquals((int) (main.getWindowManager().getDefaultDisplay().getWidth() * 0.8), dialog.getWindow().getAttributes().width);
        TextView later = dialog.findViewById(R.id.btn_exit);
        assertEquals("下次再说", later.getText().toString());
        later.performClick();
        assertFalse(dialog.isShowing());
        // Later closes the dialog and starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        main.findViewById(R.id.haoping).performClick();
        TextView go = ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter);
        assertEquals("前往评论鼓励", go.getText().toString());
        go.performClick();
        // The market link carries the app's package id.
        assertEquals("market://details?id=com.elviza.chinesestudy", shadowOf(app).getNextStartedActivity().getDataString());

        shadowOf(app).checkActivities(true);
        main.findViewById(R.id.haoping).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        // With no market to resolve the link, a toast appears instead.
        assertEquals("您的手机没有安装对应的应用市场", ShadowToast.getTextOfLatestToast());
    }
}
