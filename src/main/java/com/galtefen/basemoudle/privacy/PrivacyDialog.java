package com.galtefen.basemoudle.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.galtefen.basemoudle.R;
import com.galtefen.basemoudle.base.SPContanstans;
import com.galtefen.basemoudle.util.SPUtil;

/**
 * The privacy consent dialog. Its content is set in the constructor, so callers may look up and
 * relabel its views before show().
 */
public class PrivacyDialog extends Dialog {

    public interface OnLoadSplashADListener {
        void load();
    }

    public PrivacyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content is set here so that check can find the buttons before show().
        setContentView(R.layout.dialog_privacy);
    }

    /**
     * Calls listener.load() at once when the user has agreed before. Otherwise shows the dialog:
     * 同意 stores the consent and calls load(), 退出 closes the activity.
     */
    public static void check(Activity activity, OnLoadSplashADListener listener) {
        // The default is a Boolean, so SPUtil reads a boolean and the cast holds.
        if ((boolean) SPUtil.get(SPContanstans.SP_PRIVACY_AGREED, false)) {
            listener.load();
            return;
        }
        PrivacyDialog dialog = new PrivacyDialog(activity);
        // Back and outside taps cannot close the dialog, so the user must pick one of the two
        // buttons.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btn_enter).setOnClickListener(v -> {
            // Consent is stored before load, so the next launch skips the dialog.
            SPUtil.put(SPContanstans.SP_PRIVACY_AGREED, true);
            dialog.dismiss();
            listener.load();
        });
        dialog.findViewById(R.id.btn_exit).setOnClickListener(v -> {
            dialog.dismiss();
            activity.finish();
        });
        dialog.show();
    }
}
