/*
 * Binds each user in the score ranking list to a row: rank number, name, score with a 分 suffix, a
 * medal image for the top three ranks and a circle-cropped avatar loaded with Glide.
 */
package com.brirotix.xbb.main.tab2_ranking.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirotix.xbb.R;
import com.brirotix.xbb.enties.UserEntity;
import com.brirotix.xbb.utils.GlideApp;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {

    public RankingAdapter(List<UserEntity> data) {
        super(R.layout.item_tab2_ranking, data);
    }

    /**
     * Rank of the row currently being bound; it is overwritten on every convert call, so it only
     * holds meaning inside that call.
     */
    private int ranking;

    @Override
    protected void convert(final BaseViewHolder holder, final UserEntity item) {
        ranking = item.getRankings();
        //排名
        holder.setVisible(R.id.ivRanking, item.getRankings() <= 3)
                .setText(R.id.tvNumber, "" + ranking)
                .setText(R.id.tvName, item.getName()).setText(R.id.tvScore, item.getScore() + "分");

        if (ranking == 1) {
            holder.setImageResource(R.id.ivRanking, R.mipmap.icon_ranking_1);
        } else if (ranking == 2) {
            holder.setImageResource(R.id.ivRanking, R.mipmap.icon_ranking_2);
        } else if (ranking == 3) {
            holder.setImageResource(R.id.ivRanking, R.mipmap.icon_ranking_3);
        }
        //头像
        GlideApp.with(mContext)
                .asBitmap()
                .load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .into(holder.<ImageView>getView(R.id.ivCover));
    }
}
