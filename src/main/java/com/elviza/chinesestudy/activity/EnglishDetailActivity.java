/*
 * Opens one English textbook chosen by the "from" intent extra. setNianJiData picks a media base
 * URL and a bundled JSON file, and initData parses that file into lessons (allClassList) and one
 * flat list of pages (allPageList). onCreate then builds one YuWenDetailFragment per page for the
 * ViewPager. A drawer lists the lessons: tapping one jumps to that lesson's first page, and paging
 * updates which lesson is highlighted. The bottom buttons send play mode, translate and play
 * commands to the fragment at nowPageIndex, so that index must stay in step with the pager.
 */
package com.elviza.chinesestudy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtefen.basemoudle.BaseApplication;
import com.galtefen.basemoudle.util.MediaPlayerUtil;
import com.galtefen.basemoudle.util.SimulateNetAPI;
import com.galtefen.basemoudle.util.Titlebar;
import com.galtefen.basemoudle.util.ToastUtil;
import com.galtefen.basemoudle.util.UiUtil;
import com.google.gson.Gson;
import com.elviza.chinesestudy.R;
import com.elviza.chinesestudy.bean.YunWenBean;
import com.elviza.chinesestudy.fragment.YuWenDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class EnglishDetailActivity extends FragmentActivity {
    View iv_back;
    ViewPager mViewPager;
    RecyclerView left_drawer;

    View mulu,xunhuan,fudu,diandu,translate,iv_play,iv_pause;
    TextView tv_page_num;
    /**
     * Lessons shown in the drawer; initData sets each item's pageNum to the index of its first
     * page in allPageList.
     */
    List<YunWenBean.ListsBean> allClassList = new ArrayList<>();
    /**
     * Every page of every lesson in reading order; an index here is also the ViewPager position
     * and the fragmentList index.
     */
    List<YunWenBean.ListsBean.ImagesBean> allPageList = new ArrayList<>();
    List<YuWenDetailFragment> fragmentList = new ArrayList<>();
    BaseQuickAdapter ceHuaAdapter;
    DrawerLayout mDrawerLayout;
    /**
     * Drawer row to highlight; set from the tapped row or from the selected page's classNum.
     */
    int nowClassIndex;
    /**
     * Running page counter, used only while initData assigns each lesson its starting page.
     */
    int pageNum;
    String baseUrl = "";
    /**
     * Textbook index from the launching intent; values 0 to 11 select a data file in
     * setNianJiData, and any other value loads nothing.
     */
    int from;

    /**
     * Values 0, 1 and 2 match the xunhuan, fudu and diandu buttons in initOnClick; each change is
     * pushed to the current fragment.
     */
    int playMode = 0;
    int nowPageIndex = 0;
    boolean isTranslate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_detail);
        Titlebar.initTitleBar(this);
        // Reset before initData adds page counts onto it.
        pageNum = 0;

        from = getIntent().getIntExtra("from",0);
        iv_back = findViewById(R.id.iv_back);
        mViewPager = findViewById(R.id.mViewPager);
        iv_play = findViewById(R.id.iv_play);
        iv_pause = findViewById(R.id.iv_pause);
        tv_page_num = findViewById(R.id.tv_page_num);
        translate = findViewById(R.id.translate);
        mulu = findViewById(R.id.mulu);
        xunhuan = findViewById(R.id.xunhuan);
        fudu = findViewById(R.id.fudu);
        diandu = findViewById(R.id.diandu);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        left_drawer = findViewById(R.id.left_drawer);
        mDrawerLayout.setDrawerShadow(R.drawable.dialog_shadow, GravityCompat.START);

        // Must run before the loop below, because the fragments are built from allPageList, which
        // this fills.
        setNianJiData();

        for(YunWenBean.ListsBean.ImagesBean pageBean:allPageList){
            fragmentList.add(YuWenDetailFragment.newInstance(baseUrl,pageBean));
        }
        initCeHua();
        initFragment();
        initOnClick();

        // The first page gets the translate flag here; pages reached later get it in
        // onPageSelected.
        fragmentList.get(nowPageIndex).setTranslate(isTranslate);
        translate.setSelected(isTranslate);
        // Mode 0 starts with its button selected, but the mode is only pushed to a fragment when a
        // mode or play button is tapped.
        playMode = 0;
        xunhuan.setSelected(true);
        fudu.setSelected(false);
        diandu.setSelected(false);
    }

    private void initCeHua(){
        ceHuaAdapter = new BaseQuickAdapter<YunWenBean.ListsBean,BaseViewHolder>(R.layout.item_yuwen_class,allClassList){
            @Override
            protected void convert(BaseViewHolder helper, YunWenBean.ListsBean item) {
                helper.setText(R.id.tv_name,item.getName());
                helper.setText(R.id.tv_desc,item.getDesc());
                // Pages are stored from zero, so a lesson whose pageNum is 4 is labelled as page
                // 5.
                helper.setText(R.id.tv_pageNum,"第"+(item.getPageNum()+1)+"页");
                // Recycled rows keep their old colour, so every row is set either to the highlight
                // colour or back to white.
                if(nowClassIndex == helper.getAdapterPosition()){
                    helper.getView(R.id.layout).setBackgroundColor(UiUtil.getColor(R.color.bg_bt));
                }else {
                    helper.getView(R.id.layout).setBackgroundColor(UiUtil.getColor(R.color.white));
                }

            }
        };
        left_drawer.setAdapter(ceHuaAdapter);

        ceHuaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                nowClassIndex = position;
                mDrawerLayout.closeDrawer(left_drawer);
                // Moving the pager fires onPageSelected, which recomputes nowClassIndex from the
                // page's classNum; a lesson's first page maps back to the same row.
                mViewPager.setCurrentItem(allClassList.get(position).getPageNum());
                // Rebinds every row so the old highlight is cleared and the new one is drawn.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initOnClick(){
        iv_back.setOnClickListener(v -> {
            finish();
        });
        // Play first resets to mode 0, the same as tapping xunhuan, and then asks the current
        // fragment to play.
        iv_play.setOnClickListener(v -> {
            playMode = 0;
            fragmentList.get(nowPageIndex).setPlayMode(playMode);
            xunhuan.setSelected(true);
            fudu.setSelected(false);
            diandu.setSelected(false);

            fragmentList.get(nowPageIndex).playAudio();
        });
        // Pause swaps the buttons back and stops the shared media player directly, not through the
        // fragment.
        iv_pause.setOnClickListener(v -> {
            UiUtil.gone(iv_pause);
            UiUtil.visible(iv_play);
            MediaPlayerUtil.getMediaPlayer().stopPlay();
        });
        mulu.setOnClickListener(v -> mDrawerLayout.openDrawer(left_drawer));
        xunhuan.setOnClickListener(v -> {
            playMode = 0;
            fragmentList.get(nowPageIndex).setPlayMode(playMode);
            xunhuan.setSelected(true);
            fudu.setSelected(false);
            diandu.setSelected(false);
            ToastUtil.toastCenter("已切换至：循环模式");
        });

        fudu.setOnClickListener(v -> {
            playMode = 1;
            fragmentList.get(nowPageIndex).setPlayMode(playMode);
            xunhuan.setSelected(false);
            fudu.setSelected(true);
            diandu.setSelected(false);
            ToastUtil.toastCenter("已切换至：复读模式");
        });

        diandu.setOnClickListener(v -> {
            playMode = 2;
            fragmentList.get(nowPageIndex).setPlayMode(playMode);
            xunhuan.setSelected(false);
            fudu.setSelected(false);
            diandu.setSelected(true);
            ToastUtil.toastCenter("已切换至：点读模式");
        });

        translate.setOnClickListener(v ->{
            isTranslate = !isTranslate;
            translate.setSelected(isTranslate);
            fragmentList.get(nowPageIndex).setTranslate(isTranslate);
        } );
    }

    private void initFragment() {
        // Keeps every page in memory instead of only the neighbours, so the fragments in
        // fragmentList stay the ones the pager shows.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops audio on the page being left, then applies the translate flag to the page
                // being entered.
                fragmentList.get(nowPageIndex).stopPlay();
                nowPageIndex = position;
                fragmentList.get(nowPageIndex).setTranslate(isTranslate);
                // Each page carries its lesson index from initData; for lessons of 3 and 4 pages,
                // position 4 gives lesson 1.
                nowClassIndex = allPageList.get(position).getClassNum();
                ceHuaAdapter.notifyDataSetChanged();
                left_drawer.scrollToPosition(nowClassIndex);
                // Shows a counter that starts at one; position 0 of 12 pages shows 1/12.
                tv_page_num.setText((position+1) + "/" + fragmentList.size());
            }
        });
        tv_page_num.setText((nowPageIndex+1) + "/" + fragmentList.size());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the current page's audio whenever the activity leaves the foreground.
        fragmentList.get(nowPageIndex).stopPlay();
    }

    /**
     * Each case sets the media base URL that every page fragment receives and the JSON asset for
     * that textbook; case 1 also hides the translate button.
     */
    private void setNianJiData(){
        switch (from){
            case 0:
                baseUrl = "http://media.example/pupil_english/one_1/";
                initData("english/1-1-data.json");
                break;
            case 1:
                UiUtil.gone(translate);
                baseUrl = "http://media.example/pupil_english/one_2/";
                initData("english/1-2-data.json");
                break;
            case 2:
                baseUrl = "http://media.example/pupil_english/two_1/";
                initData("english/2-1-data.json");
                break;
            case 3:
                baseUrl = "http://media.example/pupil_english/two_2/";
                initData("english/2-2-data.json");
                break;
            case 4:
                baseUrl = "http://media.example/pupil_english/three_1/";
                initData("english/3-1-data.json");
                break;
            case 5:
                baseUrl = "http://media.example/pupil_english/three_2/";
                initData("english/3-2-data.json");
                break;
            case 6:
                baseUrl = "http://media.example/pupil_english/four_1/";
                initData("english/4-1-data.json");
                break;
            case 7:
                baseUrl = "http://media.example/pupil_english/four_2/";
                initData("english/4-2-data.json");
                break;
            case 8:
                baseUrl = "http://media.example/pupil_english/five_1/";
                initData("english/5-1-data.json");
                break;
            case 9:
                baseUrl = "http://media.example/pupil_english/five_2/";
                initData("english/5-2-data.json");
                break;
            case 10:
                baseUrl = "http://media.example/pupil_english/six_1/";
                initData("english/6-1-data.json");
                break;
            case 11:
                baseUrl = "http://media.example/pupil_english/six_2/";
                initData("english/6-2-data.json");
                break;
        }
    }
    /**
     * Clears the lesson list, parses the JSON asset, then walks the lessons in order, giving each
     * one its first page index and tagging each of its pages with the lesson index.
     */
    private void initData(String fileName) {
        allClassList.clear();
        YunWenBean yunWenBean = new Gson().fromJson(SimulateNetAPI.getOriginalFundData(BaseApplication.Companion.getInstance(), fileName), YunWenBean.class);
        allClassList.addAll(yunWenBean.getLists());
        for(int i=0;i<allClassList.size();i++){
            YunWenBean.ListsBean item = allClassList.get(i);
            // For lessons of 3 and 4 pages, the first gets pageNum 0 and the second 3, and pageNum
            // ends at 7.
            item.setPageNum(pageNum);
            pageNum += item.getImages().size();
            for(YunWenBean.ListsBean.ImagesBean imagesBean:item.getImages()){
                imagesBean.setClassNum(i);
                allPageList.add(imagesBean);
            }
        }
    }
}
