package com.elviza.chinesestudy.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.elviza.chinesestudy.R;
import com.elviza.chinesestudy.fragment.DianBoJieXiListFragment;
import com.elviza.chinesestudy.fragment.DianBoListFragment;
import com.elviza.chinesestudy.fragment.MineFragment;

/**
 * Main screen: the English point-reading list, the textbook analysis list and the mine tab. A tab
 * only shows its fragment and hides the others, so each keeps its state.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Index i is also the fragment's tag, String.valueOf(i), and the index of its view in tabs.
     * The three arrays must stay in the same order.
     */
    Fragment[] fragments = {new DianBoListFragment(), new DianBoJieXiListFragment(), new MineFragment()};
    View[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // When the screen is created again, the fragment manager has brought back the tabs' fragments.
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                // Reusing the restored fragment stops showTab from adding a second copy under the
                // same tag.
                fragments[i] = restored;
            }
        }
        tabs = new View[]{findViewById(R.id.tab_dianbo), findViewById(R.id.tab_jiexi), findViewById(R.id.tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // A fragment is added only once. Later calls only show or hide it, so its view and
            // state survive tab switches.
            if (!fragments[i].isAdded()) {
                transaction.add(R.id.fl_content, fragments[i], String.valueOf(i));
            }
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            tabs[i].setSelected(i == index);
        }
        // The commit is carried out later on the main looper, so the fragments change only after
        // it runs.
        transaction.commit();
    }
}
