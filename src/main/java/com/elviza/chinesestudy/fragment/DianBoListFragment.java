/*
 * Lists ten fixed English textbook volumes and opens an English detail screen for the one tapped.
 * bindView must run first, so rc_view exists when onLazyLoad fills the data. onLazyLoad then binds
 * each row's cover image, title and click count through the adapter and hooks the item click. The
 * adapter and the click handler share the same list field, so a row position indexes straight into
 * it.
 */
package com.elviza.chinesestudy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtefen.basemoudle.base.BaseFragment;
import com.galtefen.basemoudle.util.GlideUtils;
import com.elviza.chinesestudy.R;
import com.elviza.chinesestudy.activity.EnglishDetailActivity;
import com.elviza.chinesestudy.bean.DianBoBean;

import java.util.ArrayList;
import java.util.List;

public class DianBoListFragment extends BaseFragment {
    View shaixuan;
    RecyclerView rc_view;

    @Override
    protected void bindView(View view) {
        shaixuan = view.findViewById(R.id.shaixuan);
        rc_view = view.findViewById(R.id.rc_view);
    }

    /**
     * Filled by onLazyLoad and read by position in the item click handler.
     */
    List<DianBoBean> list = new ArrayList<>();
    @Override
    protected void onLazyLoad() {

        // Ids run 0, 1, then 4 through 11, skipping 2 and 3. From the third row on, a row's
        // position and its id differ.
        list.add(new DianBoBean(0, R.drawable.fengmian1_1, "PER英语一年级上册", "9.21万"));
        list.add(new DianBoBean(1, R.drawable.fengmian1_2, "PER英语一年级下册", "5.01万"));

        list.add(new DianBoBean(4, R.drawable.fengmian3_1, "PER英语三年级上册", "6.53万"));
        list.add(new DianBoBean(5, R.drawable.fengmian3_2, "PER英语三年级下册", "4.36万"));

        list.add(new DianBoBean(6, R.drawable.fengmian4_1, "PER英语四年级上册", "5.88万"));
        list.add(new DianBoBean(7, R.drawable.fengmian4_2, "PER英语四年级下册", "6.53万"));

        list.add(new DianBoBean(8, R.drawable.fengmian5_1, "PER英语五年级上册", "5.36万"));
        list.add(new DianBoBean(9, R.drawable.fengmian5_2, "PER英语五年级下册", "4.45万"));

        list.add(new DianBoBean(10, R.drawable.fengmian6_1, "PER英语六年级上册", "3.53万"));
        list.add(new DianBoBean(11, R.drawable.fengmian6_2, "PER英语六年级下册", "3.25万"));
        BaseQuickAdapter<DianBoBean, BaseViewHolder> adapter = new BaseQuickAdapter<DianBoBean, BaseViewHolder>(R.layout.item_dianbo, list) {
            @Override
            protected void convert(BaseViewHolder helper, DianBoBean item) {
                //展示图片
                GlideUtils.loadRadioImageView(getContext(), item.image, helper.getView(R.id.iv_fengmian));
                helper.setText(R.id.tv_title, item.title);
                // Shows the stored count string after a fixed label, e.g. "9.21万" becomes "点击率
                // 9.21万".
                helper.setText(R.id.tv_num, "点击率 " + item.playNum);
                helper.getView(R.id.tv_join_book).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        };

        rc_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // For position 2 this puts 4 under "from". The receiving screen gets the volume
                // id, not the row index.
                Intent intent = new Intent(getContext(), EnglishDetailActivity.class);
                intent.putExtra("from", list.get(i).id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dianbo;
    }

    @Override
    public void initParmers(Bundle bundle) {

    }
}
