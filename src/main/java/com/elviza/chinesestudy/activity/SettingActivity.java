/*
 * Shows two switches for whether playback and caching may use mobile data. Each one starts from
 * the value stored through SPUtil under its key, and each toggle writes the new value back at
 * once.
 */
package com.elviza.chinesestudy.activity;

import android.os.Bundle;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import com.galtefen.basemoudle.util.SPUtil;
import com.galtefen.basemoudle.util.Titlebar;
import com.elviza.chinesestudy.R;

public class SettingActivity extends FragmentActivity {

    /**
     * Preference keys: when nothing is stored yet, play_4g counts as on and cache_4g as off.
     */
    public static final String play_4g = "play_4g";
    public static final String cache_4g = "cache_4g";
    Switch sw_play,sw_down;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Titlebar.initTitleBar(this);
        sw_play = findViewById(R.id.sw_play);
        sw_down = findViewById(R.id.sw_down);

        sw_play.setChecked((boolean) SPUtil.get(play_4g,true));
        sw_down.setChecked((boolean) SPUtil.get(cache_4g,false));

        sw_play.setOnCheckedChangeListener((v,flag)->{
            SPUtil.put(play_4g,flag);
        });
        sw_down.setOnCheckedChangeListener((v,flag)->{
            SPUtil.put(cache_4g,flag);
        });
    }
}
