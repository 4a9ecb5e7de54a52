/*
 * Screen that shows the terms layout and wires the title bar's back view to close it.
 */
package com.galtefen.basemoudle.privacy;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.galtefen.basemoudle.R;
import com.galtefen.basemoudle.util.Titlebar;

/**
 * Shows the user terms.
 */
public class TermsActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        // Must follow setContentView, because it looks up the back view in that layout.
        Titlebar.initTitleBar(this);
    }
}
