/*
 * Loads one grade's lesson data from a bundled JSON file chosen by the "from" intent extra,
 * flattens every lesson's images into a single page list, and shows one page fragment per image in
 * a ViewPager. A side drawer lists the lessons: tapping one jumps the pager to that lesson's first
 * page, and changing pages moves the drawer highlight to the page's lesson. nowPageIndex and
 * nowClassIndex are the shared state that keeps pager and drawer in step, and the play, pause and
 * mode buttons act on the fragment at nowPageIndex. setNianJiData must run before the fragments
 * are built, because the page list and baseUrl both come from it.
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
import com.galtefen.basemoudle.util.LOG;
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

public class YuWenDetailJieXiActivity extends FragmentActivity {

    /**
     * Lessons in JSON order; the drawer adapter is built directly on this list, so a lesson's
     * index here is its drawer row.
     */
    List<YunWenBean.ListsBean> allClassList = new ArrayList<>();
    /**
     * Every page image of every lesson, concatenated in lesson order; an index here is a ViewPager
     * position.
     */
    List<YunWenBean.ListsBean.ImagesBean> allPageList = new ArrayList<>();
    /**
     * One fragment per entry of allPageList, at the same index, so a pager position picks both its
     * page data and its fragment.
     */
    List<YuWenDetailFragment> fragmentList = new ArrayList<>();


    View iv_back, iv_play, iv_pause, mulu, xunhuan, fudu, diandu;
    TextView tv_page_num;
    ViewPager mViewPager;
    DrawerLayout mDrawerLayout;
    RecyclerView left_drawer;

    BaseQuickAdapter ceHuaAdapter;

    /**
     * Media prefix for the selected grade and term; every page fragment receives the same value.
     */
    String baseUrl = "";

    /**
     * from selects the grade and term, nowClassIndex is the highlighted drawer row, and
     * nowPageIndex is the current pager position; all three start at 0.
     */
    int from , nowClassIndex , nowPageIndex  = 0 ;

    int playMode = 0  ; // 0循环模式  1复读模式  2点读模式

    /**
     * Running page counter that initData uses to give each lesson the pager index of its first
     * page.
     */
    int pageNum = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_detail);
        Titlebar.initTitleBar(this);
        // A missing extra gives 0, the first case in setNianJiData; any value outside 0 to 11
        // matches no case and leaves the lists empty.
        from = getIntent().getIntExtra("from", 0);
        iv_back = findViewById(R.id.iv_back);
        mViewPager = findViewById(R.id.mViewPager);
        iv_play = findViewById(R.id.iv_play);
        iv_pause = findViewById(R.id.iv_pause);
        tv_page_num = findViewById(R.id.tv_page_num);
        mulu = findViewById(R.id.mulu);
        xunhuan = findViewById(R.id.xunhuan);
        fudu = findViewById(R.id.fudu);
        diandu = findViewById(R.id.diandu);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        left_drawer = findViewById(R.id.left_drawer);
        mDrawerLayout.setDrawerShadow(R.drawable.dialog_shadow, GravityCompat.START);
        // Must come before the fragment loop below, which reads allPageList and baseUrl filled
        // here.
        setNianJiData();

        // 为每一页创建 Fragment
        for (YunWenBean.ListsBean.ImagesBean item : allPageList) {
            fragmentList.add(YuWenDetailFragment.newInstance(baseUrl, item));
        }
        initCeHua();
        // Runs after fragmentList is filled, because it sizes the adapter, the offscreen limit and
        // the page label from that list.
        initFragment();
        initOnClick();

        // 初始化播放模式(循环播放)
        playMode = 0 ;
        // The three mode buttons show playMode through their selected state, with exactly one
        // selected; every mode handler below keeps this.
        xunhuan.setSelected(true);
        fudu.setSelected(false);
        diandu.setSelected(false);
    }


    private void initCeHua() {
        left_drawer.setAdapter(ceHuaAdapter = new BaseQuickAdapter<YunWenBean.ListsBean, BaseViewHolder>(R.layout.item_yuwen_class, allClassList) {
            @Override
            protected void convert(BaseViewHolder holder, YunWenBean.ListsBean item) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_desc, item.getDesc());
                // pageNum is zero-based and shown one-based: a lesson whose first page is pager
                // index 3 shows 第4页.
                holder.setText(R.id.tv_pageNum, "第" + (item.getPageNum() + 1) + "页");
                // Rows are recycled, so every row is painted on each bind: the highlight colour
                // for the row at nowClassIndex and white otherwise.
                if(nowClassIndex == holder.getAdapterPosition()){
                    holder.getView(R.id.layout).setBackgroundColor(UiUtil.getColor(R.color.bg_bt));
                }else{
                    holder.getView(R.id.layout).setBackgroundColor(UiUtil.getColor(R.color.white));
                }

            }
        });

        ceHuaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is set before notifyDataSetChanged so the rebind moves the highlight;
                // when onPageSelected fires it derives the same lesson from the target page's
                // class number.
                nowClassIndex = position;
                mDrawerLayout.closeDrawer(left_drawer);
                mViewPager.setCurrentItem(allClassList.get(position).getPageNum());
                adapter.notifyDataSetChanged();
            }
        });
    }


    private void initOnClick() {
        iv_back.setOnClickListener(view -> {
            finish();
        });

        iv_play.setOnClickListener(view -> {
            // Play always switches back to loop mode and hands it to the current fragment before
            // playAudio, so playback starts in that mode.
            playMode = 0;
            fragmentList.get(nowPageIndex).setPlayMode(playMode);
            xunhuan.setSelected(true);
            fudu.setSelected(false);
            diandu.setSelected(false);
            fragmentList.get(nowPageIndex).playAudio();
        });

        iv_pause.setOnClickListener(view -> {
            // Pause swaps the button back to play and stops the shared player from MediaPlayerUtil
            // instead of going through a fragment.
            UiUtil.gone(iv_pause);
            UiUtil.visible(iv_play);
            MediaPlayerUtil.getMediaPlayer().stopPlay();
        });

        mulu.setOnClickListener(view -> {
            mDrawerLayout.openDrawer(left_drawer);
        });

        xunhuan.setOnClickListener(view -> {
            // Each mode button changes only the fragment at nowPageIndex; onPageSelected does not
            // pass playMode on to the newly selected page's fragment.
            playMode = 0;
            fragmentList.get(nowPageIndex).setPlayMode(playMode);
            xunhuan.setSelected(true);
            fudu.setSelected(false);
            diandu.setSelected(false);
            ToastUtil.toastCenter("已切换至：循环模式");

        });

        fudu.setOnClickListener(view -> {
            playMode = 1;
            fragmentList.get(nowPageIndex).setPlayMode(playMode);
            xunhuan.setSelected(false);
            fudu.setSelected(true);
            diandu.setSelected(false);
            ToastUtil.toastCenter("已切换至：复读模式");
        });

        diandu.setOnClickListener(view -> {
            playMode = 2;
            fragmentList.get(nowPageIndex).setPlayMode(playMode);
            xunhuan.setSelected(false);
            fudu.setSelected(false);
            diandu.setSelected(true);
            ToastUtil.toastCenter("已切换至：点读模式");
        });
    }


    private void initFragment() {
        // Sets the offscreen limit to the page count minus one, which covers every page other than
        // the current one.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the fragments built in onCreate, so the references in fragmentList are
                // the ones the pager shows and the ones the buttons call.
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops the page being left before nowPageIndex is replaced; once it is replaced,
                // the old fragment can no longer be reached here.
                fragmentList.get(nowPageIndex).stopPlay();
                nowPageIndex = position;
                // The lesson comes from the page's classNum: with lessons of 3 and 2 images,
                // position 4 has classNum 1, so row 1 is highlighted and scrolled into view.
                nowClassIndex = allPageList.get(nowPageIndex).getClassNum();
                // 刷新左侧目录 UI
                ceHuaAdapter.notifyDataSetChanged();
                left_drawer.scrollToPosition(nowClassIndex);

                // One-based counter, e.g. position 0 of 5 pages shows "1/5".
                tv_page_num.setText((position + 1) + "/" + fragmentList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the first label directly, because onPageSelected is not called for the page shown
        // when the adapter is first set.
        tv_page_num.setText((nowPageIndex + 1) + "/" + fragmentList.size());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the current page's audio whenever the activity is paused.
        fragmentList.get(nowPageIndex).stopPlay();

    }


    private void setNianJiData() {
        // Each case pairs the media base URL for one grade and term with its bundled JSON asset;
        // the trailing comments name the grade and term.
        switch (from) {
            case 0: // 一年级上
                baseUrl = "http://media.example/pupil_answer/one_1/";
                initData("answer/1-1-answer-data.json");
                break;
            case 1: // 一年级下
                baseUrl = "http://media.example/pupil_answer/one_2/";
                initData("answer/1-2-answer-data.json");
                break;
            case 2: // 二年级上
                baseUrl = "http://media.example/pupil_answer/two_1/";
                initData("answer/2-1-answer-data.json");
                break;
            case 3: // 二年级下
                baseUrl = "http://media.example/pupil_answer/two_2/";
                initData("answer/2-2-answer-data.json");
                break;
            case 4: // 三年级上
                baseUrl = "http://media.example/pupil_answer/three_1/";
                initData("answer/3-1-answer-data.json");

                break;
            case 5: // 三年级下
                baseUrl = "http://media.example/pupil_answer/three_2/";
                initData("answer/3-2-answer-data.json");
                break;
            case 6: // 四年级上
                baseUrl = "http://media.example/pupil_answer/four_1/";
                initData("answer/4-1-answer-data.json");
                break;
            case 7: // 四年级下
                baseUrl = "http://media.example/pupil_answer/four_2/";
                initData("answer/4-2-answer-data.json");
                break;
            case 8: // 五年级上
                baseUrl = "http://media.example/pupil_answer/five_1/";
                initData("answer/5-1-answer-data.json");

                break;
            case 9: // 五年级下
                baseUrl = "http://media.example/pupil_answer/five_2/";
                initData("answer/5-2-answer-data.json");

                break;
            case 10: // 六年级上
                baseUrl = "http://media.example/pupil_answer/six_1/";
                initData("answer/6-1-answer-data.json");

                break;
            case 11: // 六年级下
                baseUrl = "http://media.example/pupil_answer/six_2/";
                initData("answer/6-2-answer-data.json");
                break;

        }

    }

    private void initData(String jsonName) {
        LOG.e("ppppppppppppppppppppppppp  jsonName " + jsonName);

        // Only allClassList is cleared here; allPageList and pageNum keep whatever they already
        // held.
        allClassList.clear();

        // 数据
        String mainStr = SimulateNetAPI.getOriginalFundData(BaseApplication.Companion.getInstance(), jsonName);
        // Parses the asset text into YunWenBean with Gson; getLists() then supplies the lessons.
        YunWenBean yunWenBean = new Gson().fromJson(mainStr, YunWenBean.class);
        LOG.e("ppppppppppppppppppppppppp  yunWenBean " + yunWenBean);

        allClassList.addAll(yunWenBean.getLists());
        LOG.e("ppppppppppppppppppppppppp  allClassList " + allClassList.size());

       // Gives each lesson its first page and tags each image with its lesson: with 3 and 2
       // images, lesson 0 gets pageNum 0 and pages 0 to 2, and lesson 1 gets pageNum 3 and pages 3
       // and 4.
       for(int i = 0 ; i < allClassList.size() ; i++){
           YunWenBean.ListsBean listsBean   = allClassList.get(i);
           // The start page is stored before this lesson's image count is added, so it points at
           // the lesson's own first page and not at the next lesson's.
           listsBean.setPageNum(pageNum);
           pageNum+= listsBean.getImages().size();
           for(YunWenBean.ListsBean.ImagesBean imageBean : listsBean.getImages()){
               imageBean.setClassNum(i);
               allPageList.add(imageBean);
           }
       }

    }
}
