/*
 * Shows each exam result as a row with its theme, its score and its time.
 */
package com.brirotix.xbb.main.tab3_my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirotix.xbb.R;
import com.brirotix.xbb.enties.ExamResultEntity;

import java.text.DecimalFormat;
import java.util.List;

public class ExamAdapter extends BaseQuickAdapter<ExamResultEntity, BaseViewHolder> {
    private DecimalFormat df1 = new DecimalFormat("0");// 分数取整显示

    public ExamAdapter(List<ExamResultEntity> data) {
        super(R.layout.item_tab3_exam, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamResultEntity item) {
        // The score is rate times 100 with no decimals. For example, a rate of 0.856 gives 85.6,
        // which is shown as "86分".
        helper
                .setText(R.id.tvName, item.getTheme())
                .setText(R.id.tvScore, df1.format(Double.valueOf(item.getRate()) * 100) + "分")
                .setText(R.id.tvTime, item.getTime());
    }
}
