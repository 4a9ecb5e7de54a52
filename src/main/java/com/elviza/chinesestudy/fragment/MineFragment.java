/*
 * Wires the profile page rows to their actions: the settings, terms and privacy screens, a
 * group-join intent, and a rating prompt. bindView stores the row views and the host activity, and
 * onLazyLoad, which must come after it, attaches the click listeners. The rating row builds a
 * dialog, relabels its text and both buttons, sizes it to 80% of the screen width and shows it.
 * Its confirm button opens the app's store page. A failure to start an outside app is caught and
 * reported with a toast rather than thrown.
 */
package com.elviza.chinesestudy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtefen.basemoudle.base.BaseFragment;
import com.galtefen.basemoudle.privacy.PrivacyDialog;
import com.galtefen.basemoudle.privacy.PrivacyPolicyActivity;
import com.galtefen.basemoudle.privacy.TermsActivity;
import com.elviza.chinesestudy.R;
import com.elviza.chinesestudy.activity.SettingActivity;

public class MineFragment extends BaseFragment {
    /**
     * Clickable rows of the page, each given one click action in onLazyLoad.
     */
    LinearLayout setting, user, kefu, haoping, yingshi;
    /**
     * Captured at bind time and used later by the rating dialog for the window manager and the
     * package name.
     */
    Activity activity;

    @Override
    protected void bindView(View view) {
        kefu = view.findViewById(R.id.kefu);
        user =view.findViewById(R.id.user);
        yingshi =view.findViewById(R.id.yingshi);
        haoping =view.findViewById(R.id.haoping);
        setting = view.findViewById(R.id.setting);
         activity= getActivity();
    }

    @Override
    protected void onLazyLoad() {
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SettingActivity.class);
                startActivity(intent);
            }
        });
        user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TermsActivity.class);
                startActivity(intent);
            }
        });
        yingshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });
        kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The boolean result is ignored here, because joinQQGroup already shows a toast on
                // failure.
                joinQQGroup("YOUR_QQ_GROUP_KEY");
            }
        });
        haoping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap, and its own buttons are relabelled for the
                // rating prompt.
                PrivacyDialog dialog = new PrivacyDialog(mContext);
                TextView tvPrivacyTips = dialog.findViewById(R.id.tv_privacy_tips);
                tvPrivacyTips.setText("软件定期更新...期待您的好评,大家有想需要的功能，可以在应用市场评论留言哦，只要看到了，我们会立马新添加功能的哦！");
                TextView tvExit = dialog.findViewById(R.id.btn_exit);
               tvExit.setText("下次再说");
                TextView tvEnter = dialog.findViewById(R.id.btn_enter);
                tvEnter.setText("前往评论鼓励");

                // The width comes from the host activity's default display, so the activity stored
                // in bindView must still be set.
                WindowManager m = activity.getWindowManager();
                Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
                p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
                // The attributes are written back before show(), so the first layout already uses
                // the new width, e.g. 864 px on a 1080 px wide display.
                dialog.getWindow().setAttributes(p);
                dialog.show();
                // Listeners are attached after show(). They still work because the dialog only
                // reacts to taps after the user can see it.
                tvEnter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissed first, so the dialog closes whether or not the store launch
                        // below succeeds.
                        dialog.dismiss();
                        try {
                            // The market URI names this app by its own package name. If no
                            // installed app handles it, startActivity throws and the catch shows a
                            // toast instead.
                            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            // Opens the store page as a separate task instead of stacking it on
                            // this page's task.
                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(goToMarket);
                        } catch (Exception e) {
                            toast("您的手机没有安装对应的应用市场");
                            e.printStackTrace();
                        }

                    }
                });
                tvExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });


            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initParmers(Bundle bundle) {

    }


    /****************
     *
     * 发起添加群流程，呼起手Q客户端申请加群
     *
     * @param key 群的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended to the end of the encoded query without further encoding, so it must
        // contain only characters valid there.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            // startActivity throws when no installed app handles this URI scheme, and that case
            // returns false instead of crashing.
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            toast("请先安装手机QQ哦");
            return false;
        }
    }
}
