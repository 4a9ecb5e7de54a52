/*
 * Abstract splash screen that subclasses complete by naming the activity to open next. onCreate
 * builds the layout, hides the skip view, reads the from extra and starts SplashManager only after
 * PrivacyDialog.check calls load. onPause and onResume forward to both splash utilities, so each
 * can handle the user leaving and returning.
 */
package com.galtefen.basemoudle.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galtefen.basemoudle.R;
import com.galtefen.basemoudle.adutil.csj.CSJSplashUtil;
import com.galtefen.basemoudle.adutil.gdt.GDTSplashUtil;
import com.galtefen.basemoudle.adutil.manager.SplashManager;
import com.galtefen.basemoudle.privacy.PrivacyDialog;
import com.galtefen.basemoudle.util.LOG;

public abstract class BaseSplashActivity extends FragmentActivity {
    /**
     * Static and public. Every ad manager reads it and returns early when it is false. It starts
     * as true.
     */
    public static boolean isApplyQuanXian = true;
    private ViewGroup container;
    private TextView skipView;
    int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        container = findViewById(R.id.splash_container);
        skipView = findViewById(R.id.skip_view);
        skipView.setVisibility(View.GONE);
        // Defaults to 0 when the intent has no extra; SplashManager treats 1 as finish-only.
        from = getIntent().getIntExtra("from", 0);
        LOG.e(">>>>>>>>>>>>>>>>>>   sss  BaseSplashActivity  from " + from);
        PrivacyDialog.check(this, new PrivacyDialog.OnLoadSplashADListener() {
            @Override
            public void load() {
                LOG.e(">>>>>>>>>>>>>>>>>>   sss  BaseSplashActivityaaaaaaa  from " + from);
                // Calls getToActivityClass each time it runs, so a subclass must be able to answer
                // before any ad loads.
                SplashManager.showAD(BaseSplashActivity.this, container, skipView, getToActivityClass(), from);

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        GDTSplashUtil.onPause();
        CSJSplashUtil.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both utilities get the destination and from here, so either can continue navigation
        // after a resume.
        GDTSplashUtil.onResume(this, from, getToActivityClass());
        CSJSplashUtil.onResume(this, from, getToActivityClass());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so the activity's own key handling is skipped on
        // the splash screen.
        return false;
    }

    /**
     * Raw Class, passed to SplashManager where Class<Activity> is expected, as an unchecked
     * conversion.
     */
    public abstract Class getToActivityClass();
}
