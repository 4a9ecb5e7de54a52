/*
 * Shows a list of lessons in an XPopup drawer, each row with name, description and one-based start
 * page, and closes the drawer when any row is tapped. The list comes from the caller and is bound
 * in onCreate to a BaseQuickAdapter over the layout given by getImplLayoutId.
 */
package com.elviza.chinesestudy.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.DrawerPopupView;
import com.elviza.chinesestudy.R;
import com.elviza.chinesestudy.bean.YunWenBean;

import java.util.ArrayList;
import java.util.List;

public class ClassListDrawerPopupView extends DrawerPopupView {

    RecyclerView recyclerView;

    List<YunWenBean.ListsBean> allClassList = new ArrayList<>();

    public ClassListDrawerPopupView(Context context , List<YunWenBean.ListsBean> allClassList) {
        super(context);
        // Keeps the caller's list reference, replacing the empty default, so the adapter shows
        // whatever list the caller passed.
        this.allClassList = allClassList ;
    }

    @Override
    protected void onCreate() {
        recyclerView = findViewById(R.id.recyclerView);

        BaseQuickAdapter adapter = new BaseQuickAdapter<YunWenBean.ListsBean, BaseViewHolder>(R.layout.item_yuwen_class,allClassList) {
            @Override
            protected void convert(BaseViewHolder helper, YunWenBean.ListsBean item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_desc, item.getDesc());
                // Same one-based page label as the activity drawer: pageNum 0 shows 第1页.
                helper.setText(R.id.tv_pageNum, "第"+(item.getPageNum()+1)+"页");
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only dismisses the popup; the tapped position is not reported back to the
                // caller.
                dismiss();
            }
        });
    }
    @Override
    protected int getImplLayoutId() {
        // This layout must contain the recyclerView id that onCreate looks up.
        return R.layout.custom_list_drawer;
    }
}
