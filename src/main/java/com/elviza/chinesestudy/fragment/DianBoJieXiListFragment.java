/*
 * Shows a fixed list of textbook-analysis volumes in a RecyclerView and opens a detail screen for
 * the one tapped. bindView looks up the views, and onLazyLoad needs them already set. It writes
 * the heading, fills the list, and attaches an adapter that draws each row's cover, title and
 * click count. It then registers an item click handler that reads the same list by row position.
 */
package com.elviza.chinesestudy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtefen.basemoudle.base.BaseFragment;
import com.galtefen.basemoudle.util.GlideUtils;
import com.elviza.chinesestudy.R;
import com.elviza.chinesestudy.activity.YuWenDetailJieXiActivity;
import com.elviza.chinesestudy.bean.DianBoBean;

import java.util.ArrayList;
import java.util.List;

public class DianBoJieXiListFragment extends BaseFragment {
    View shaixuan;
    RecyclerView rc_view;
    TextView title;

    @Override
    protected void bindView(View view) {
        shaixuan = view.findViewById(R.id.shaixuan);
        rc_view = view.findViewById(R.id.rc_view);
        title = view.findViewById(R.id.title);
    }

    /**
     * Backs both the adapter and the click handler, so row position i maps directly to
     * list.get(i).
     */
    List<DianBoBean> list = new ArrayList<>();
    @Override
    protected void onLazyLoad() {
        title.setText("课本解析");

        // The first argument is the id that is later sent to the detail screen. The ids skip
        // values (0, 1, 4, 5, 7, 9, 11), so they are not row positions.
        list.add(new DianBoBean(0, R.drawable.fengmian1_1, "部编版语文一年级上册课本解析", "8.13万"));
        list.add(new DianBoBean(1, R.drawable.fengmian1_2, "部编版语文一年级下册课本解析", "4.90万"));

        list.add(new DianBoBean(4, R.drawable.fengmian3_1, "部编版语文三年级上册课本解析", "5.53万"));
        list.add(new DianBoBean(5, R.drawable.fengmian3_2, "部编版语文三年级下册课本解析", "6.66万"));

        list.add(new DianBoBean(7, R.drawable.fengmian4_2, "部编版语文四年级下册课本解析", "6.13万"));

        list.add(new DianBoBean(9, R.drawable.fengmian5_2, "部编版语文五年级下册课本解析", "4.51万"));

        list.add(new DianBoBean(11, R.drawable.fengmian6_2, "部编版语文六年级下册课本解析", "4.28万"));
        BaseQuickAdapter<DianBoBean, BaseViewHolder> adapter = new BaseQuickAdapter<DianBoBean, BaseViewHolder>(R.layout.item_dianbo, list) {
            @Override
            protected void convert(BaseViewHolder helper, DianBoBean item) {
                //展示图片
                GlideUtils.loadRadioImageView(getContext(), item.image, helper.getView(R.id.iv_fengmian));
                helper.setText(R.id.tv_title, item.title);
                // The count string follows a fixed label, so "8.13万" is displayed as "点击率 8.13万".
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
                // The row position picks the entry, but its id is what gets sent. Tapping the
                // third row (i = 2) puts 4 under "from", not 2.
                Intent intent = new Intent(getContext(), YuWenDetailJieXiActivity.class);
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
