/*
 * Shows one page image for read-along study, rebuilt from a JSON argument, and lays a tappable box
 * over each audio entry. Once Glide delivers the bitmap, each entry's coordinates are scaled from
 * image pixels to screen width and turned into a box view. Box and audio entry share the same
 * index, and nowAudioPosition ties them together. playAudio plays the entries in sequence and
 * wraps back to the first. A tap stops playback, selects that box, then loops or plays its clip
 * once by playMode. initParmers must run before onLazyLoad, which reads nowPageBean.
 */
package com.elviza.chinesestudy.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galtefen.basemoudle.base.BaseFragment;
import com.galtefen.basemoudle.util.JsonUtil;
import com.galtefen.basemoudle.util.MediaPlayerUtil;
import com.galtefen.basemoudle.util.ToastUtil;
import com.galtefen.basemoudle.util.UiUtil;
import com.elviza.chinesestudy.R;
import com.elviza.chinesestudy.bean.YunWenBean;

import java.util.ArrayList;
import java.util.List;

public class YuWenDetailFragment extends BaseFragment {


    ImageView iv_img;
    View loading_view;
    RelativeLayout rl_box;
    TextView tv_translate;
    YunWenBean.ListsBean.ImagesBean nowPageBean;//点读整体数据
    /**
     * Filled from the page's audio entries in the same order addBox walks them, so index i here
     * matches box i in boxViewList.
     */
    List<YunWenBean.ListsBean.ImagesBean.AudiosBean> nowAudioList = new ArrayList<>();//当前页音频数据
    /**
     * Stays 0 until the bitmap arrives; addBox runs only after it is set, so the scale ratio is
     * never computed from 0.
     */
    int originalWidth = 0;//原图的宽度
    /**
     * Shared by sequential playback and box taps; a tap moves it, so a later playAudio starts from
     * the tapped entry.
     */
    int nowAudioPosition = 0;//当前音频的position
    List<View> boxViewList = new ArrayList<>();//页面的框view集合
    View iv_play;
    View iv_pause;
    String baseUrl = "";//网络请求路径
    /**
     * Tap behaviour: 1 repeats the tapped clip, 2 plays it once, any other value only selects the
     * box and shows its text.
     */
    int playMode = 0;


    public void setPlayMode(int playMode) {
        this.playMode = playMode;
        // Halts whatever is playing and resets the play/pause buttons, so a clip started under the
        // old mode does not keep running.
        stopPlay();
    }

    boolean translate = true;

    public void setTranslate(boolean translate) {

        this.translate = translate;
        // Only visibility changes here; the caption text is refreshed on the next playAudio call
        // or box tap.
        UiUtil.setVisible(tv_translate, this.translate);
    }

    @Override
    protected void bindView(View view) {
        iv_img = view.findViewById(R.id.iv_img);
        rl_box = view.findViewById(R.id.rl_box);
        loading_view = view.findViewById(R.id.loading_view);
        tv_translate = view.findViewById(R.id.tv_translate);

    }

    public static YuWenDetailFragment newInstance(String baseUrl, YunWenBean.ListsBean.ImagesBean nowPageBean) {
        // The page data travels as a JSON string in the arguments and is parsed back in
        // initParmers.
        String nowPageBeanJson = JsonUtil.toJson(nowPageBean);
        Bundle args = new Bundle();
        args.putString("baseUrl", baseUrl);
        args.putString("nowPageBeanJson", nowPageBeanJson);
        YuWenDetailFragment fragment = new YuWenDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParmers(Bundle args) {
        baseUrl = args.getString("baseUrl");
        nowPageBean = JsonUtil.parseJsonToBean(args.getString("nowPageBeanJson"), YunWenBean.ListsBean.ImagesBean.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yuwen_detail;
    }

    @Override
    protected void onLazyLoad() {
        UiUtil.visible(loading_view);
        // The play and pause buttons live in the host activity's layout, not in this fragment's,
        // so that layout must contain both ids.
        iv_play = getActivity().findViewById(R.id.iv_play);
        iv_pause = getActivity().findViewById(R.id.iv_pause);
        // Cleared first so a repeated lazy load does not append the entries twice.
        nowAudioList.clear();
        nowAudioList.addAll(nowPageBean.getAudios());
        initPage();
    }

    /**
     * 初始化页面
     */
    private void initPage() {
        // The image URL is baseUrl plus the page's relative path; boxes are drawn only in the
        // callback because their scale needs the bitmap width.
        Glide.with(this).asBitmap().load(baseUrl + nowPageBean.getImage_url()).
                into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        UiUtil.gone(loading_view);
                        originalWidth = resource.getWidth();
                        iv_img.setImageBitmap(resource);
                        addBox();
                        // Must follow addBox, since it attaches listeners to the views addBox has
                        // just put into boxViewList.
                        initBoxClick();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * 播放
     */
    public void playAudio() {
        // With no entries, only a toast is shown and the buttons are reset, because
        // nowAudioList.get would fail on an empty list.
        if (nowAudioList.size() < 1) {
            ToastUtil.toastCenter("当前页没有播放内容");
            stopPlay();
            return;
        }
        // If the image has not loaded yet, boxViewList is empty and nothing is highlighted, but
        // the audio still plays.
        for (int i = 0; i < boxViewList.size(); i++) {

            boxViewList.get(i).setSelected(nowAudioPosition == i);
        }
        MediaPlayerUtil.getMediaPlayer().stopPlay();
        UiUtil.gone(iv_play);
        UiUtil.visible(iv_pause);
        if (translate) {
            tv_translate.setText(nowAudioList.get(nowAudioPosition).getChinese());
            UiUtil.setVisible(tv_translate, !TextUtils.isEmpty(nowAudioList.get(nowAudioPosition).getChinese()));
        }else {
            UiUtil.gone(tv_translate);
        }
        MediaPlayerUtil.getMediaPlayer().player(baseUrl + nowAudioList.get(nowAudioPosition).getAudio(), new MediaPlayerUtil.OnPlayFinishListener() {
            @Override
            public void onFinish() {
                // With 3 entries, when index 2 finishes the position returns to 0 and playback
                // starts again from the first, so the page loops until playback is stopped.
                if (nowAudioPosition == nowAudioList.size() - 1) {
                    nowAudioPosition = 0;
                    stopPlay();
                    playAudio();
                } else {
                    nowAudioPosition++;
                    playAudio();
                }
            }
        });

    }

    public void stopPlay() {
        MediaPlayerUtil.getMediaPlayer().stopPlay();
        UiUtil.gone(iv_pause);
        UiUtil.visible(iv_play);
    }

    private void initBoxClick() {
        for (int i = 0; i < boxViewList.size(); i++) {
            // Each listener captures its own copy of the index, so a tap always refers to the box
            // it was attached to.
            int finalI = i;
            boxViewList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < boxViewList.size(); j++) {
                        boxViewList.get(j).setSelected(finalI == j);

                    }
                    nowAudioPosition = finalI;
                    // Ends any sequential playback; a tap never resumes the sequence, it only
                    // plays its own clip according to playMode.
                    stopPlay();
                    if (translate) {
                        tv_translate.setText(nowAudioList.get(finalI).getChinese());
                        UiUtil.setVisible(tv_translate, !TextUtils.isEmpty(nowAudioList.get(finalI).getChinese()));
                    }else {
                        UiUtil.gone(tv_translate);
                    }
                    if (playMode == 1) {
                        //循环
                        fudu(nowAudioList.get(finalI).getAudio());
                    } else if (playMode == 2) {
                        //单次播放
                        MediaPlayerUtil.getMediaPlayer().player(baseUrl + nowAudioList.get(finalI).getAudio(), new MediaPlayerUtil.OnPlayFinishListener() {
                            @Override
                            public void onFinish() {

                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * Restarts the same clip every time it finishes, with no repeat limit.
     */
    private void fudu(String audio) {
        MediaPlayerUtil.getMediaPlayer().player(baseUrl + audio, new MediaPlayerUtil.OnPlayFinishListener() {
            @Override
            public void onFinish() {
                fudu(audio);
            }
        });
    }

    /**
     * 画框
     */
    private void addBox() {
        rl_box.removeAllViews();
        boxViewList.clear();
        for (YunWenBean.ListsBean.ImagesBean.AudiosBean audiosBean : nowPageBean.getAudios()) {
            // Expects "x1,y1,x2,y2" in original-image pixels; a missing part makes the later get
            // throw, and a non-number makes parseInt throw.
            String[] parts = audiosBean.getZuobiao().split(",");
            List<Integer> coordinates = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                coordinates.add(Integer.parseInt(parts[i]));
            }
            // Assumes the image fills the screen width. Example: a 1440-wide image on a 720 screen
            // gives 2.0, so "100,200,300,260" becomes a 100x30 box at (50,100).
            double ratio = originalWidth / (double) UiUtil.getScreenWidth();

            View view = new View(getContext());
            int width = coordinates.get(2) - coordinates.get(0);
            int height = coordinates.get(3) - coordinates.get(1);
            int x = coordinates.get(0);
            int y = coordinates.get(1);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (width / ratio), (int) (height / ratio));
            int x_px = (int) (x / ratio);
            int y_px = (int) (y / ratio);
            params.leftMargin = x_px;
            params.topMargin = y_px;
            // The selector drawable is what makes setSelected visibly mark the current box.
            view.setBackgroundResource(R.drawable.seletor_box_red_white);
            view.setLayoutParams(params);
            rl_box.addView(view);
            boxViewList.add(view);
        }
    }


}
