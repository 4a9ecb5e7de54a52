package com.elviza.chinesestudy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app on Robolectric from the manifest's launcher intent, as a phone's launcher does,
 * agrees to the privacy dialog and prints each screen in front with the texts it shows. Run by the
 * README's start command only; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest, so the test starts whichever activity is declared
        // the launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(intent);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        print("对话框", dialog);
        System.out.println("点击：同意");
        dialog.findViewById(R.id.btn_enter).performClick();
        // The screen that consent started is opened the way the phone would open it.
        open(shadowOf(app).getNextStartedActivity());
        System.out.println(splash.getClass().getSimpleName() + (splash.isFinishing() ? " 已关闭" : " 仍在前台"));
    }

    private Activity open(Intent intent) throws Exception {
        // The class is taken from the intent's component, so any activity can be opened.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling runs posted work, such as fragment transactions, before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        print("在前台的页面 " + cls.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    private void print(String title, View root) {
        System.out.println(title + "：" + texts(root));
    }

    /** The texts shown under root, each in brackets. */
    public static String texts(View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown also leaves out text views under a hidden parent, so only what is on screen is
        // listed.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
