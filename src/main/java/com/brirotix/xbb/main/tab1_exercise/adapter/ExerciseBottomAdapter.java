/*
 * Binds one exercise page that pairs a video player with a strip of question numbers and a
 * horizontally paged question list. The strip and the question list share one
 * ExerciseNumberAdapter. Tapping a number selects it and scrolls the questions there, and snapping
 * to a question page selects the matching number, so both lists use the same positions. The
 * question adapter also gets the number adapter, so answering can recolour a number. The player
 * starts by itself after one second only when the host is a TrainDetailsActivity whose pass type
 * is 2.
 */
package com.brirotix.xbb.main.tab1_exercise.adapter;

import android.graphics.Outline;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewOutlineProvider;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brirotix.xbb.App;
import com.brirotix.xbb.R;
import com.brirotix.xbb.enties.ExerciseBottomEntity;
import com.brirotix.xbb.enties.ExerciseNumberEntity;
import com.brirotix.xbb.main.tab1_exercise.TrainDetailsActivity;
import com.brirotix.xbb.utils.AppUtils;
import com.brirotix.xbb.utils.GlideApp;
import com.brirotix.xbb.widget.ChildRecyclerView;
import com.brirotix.xbb.widget.RecyclerViewPageChangeListenerHelper;
import com.brirotix.xbb.widget.jzVideo.JzvdStdList;

import java.util.LinkedHashMap;
import java.util.List;

public class ExerciseBottomAdapter extends BaseQuickAdapter<ExerciseBottomEntity, BaseViewHolder> {

    public ExerciseBottomAdapter(List<ExerciseBottomEntity> data) {
        super(R.layout.item_tab1_exercise_bottom,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ExerciseBottomEntity item) {

        RecyclerView view = helper.getView(R.id.recyclerViewNumber);
        final ChildRecyclerView mRecyclerView = helper.getView(R.id.recyclerView);

        SimpleItemAnimator animator1 = (SimpleItemAnimator) view.getItemAnimator();
        // Change animations are off on both lists because every selection calls notify methods,
        // which would otherwise cross-fade the rows.
        animator1.setSupportsChangeAnimations(false);

        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        view.setLayoutManager(manager);

        // Fresh adapters are created on every bind, so a recycled page never keeps the previous
        // page's numbers or questions. The data arrives at the end through setNewData.
        final ExerciseNumberAdapter mNumberAdapter = new ExerciseNumberAdapter(null);
        view.setAdapter(mNumberAdapter);

        mNumberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvNumber) {
                    List<ExerciseNumberEntity> list = mNumberAdapter.getData();
                    // Only the tapped index stays selected and every other index is cleared, then
                    // the strip redraws.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(i == position);
                    }
                    mNumberAdapter.notifyDataSetChanged();
                    // Question page i matches number i, so the tapped index is also the scroll
                    // target.
                    mRecyclerView.smoothScrollToPosition(position);
                }
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager1);

        final ExerciseQuestionAdapter adapter = new ExerciseQuestionAdapter(null,mNumberAdapter);
        mRecyclerView.setAdapter(adapter);

        final PagerSnapHelper helper1 = new PagerSnapHelper();
        // PagerSnapHelper throws if the view already has a fling listener. A recycled view keeps
        // the fling and scroll listeners from its earlier bind, so those are cleared first.
        mRecyclerView.clearOnScrollListeners();
        mRecyclerView.setOnFlingListener(null);
        helper1.attachToRecyclerView(mRecyclerView);

        mRecyclerView.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(helper1, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page selection mirrors the tap handler above: the page's index becomes the
                // only selected number. The two scroll callbacks are left empty.
                List<ExerciseNumberEntity> list = mNumberAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(i == position);
                }
                mNumberAdapter.notifyDataSetChanged();
            }
        }));

        final JzvdStdList mJzvdStd = helper.getView(R.id.jzvdStd);

        drawArc(mJzvdStd);


        // The single quality entry plays through the app's proxy URL, while the thumbnail below
        // loads the raw URL.
        LinkedHashMap<String, String> list = new LinkedHashMap<>();
        list.put("高清",App.getProxy().getProxyUrl(item.getUrl()));
        JZDataSource dataSource = new JZDataSource(list, "");
        dataSource.headerMap.put("key", "value");

        // Only a TrainDetailsActivity host carries a pass type; other hosts play on demand.
        TrainDetailsActivity activity = mContext instanceof TrainDetailsActivity ? (TrainDetailsActivity) mContext : null;
        // Other hosts, and hosts without entity data, fall through to the plain setup.
        if (activity != null && activity.trainHomeEntity !=null &&2 == activity.trainHomeEntity.getPassType()){
            // The player's progress bar is hidden but keeps its space, because it uses INVISIBLE
            // rather than GONE.
            mJzvdStd.progressBar.setVisibility(View.INVISIBLE);
            mJzvdStd.setUp(dataSource, 0, JZMediaSystem.class);
            // play automatically after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs one second after the bind on the thread that bound the row, through the
                    // Handler created there.
                    mJzvdStd.startVideo();
                }
            }, 1000);
        }else {
            mJzvdStd.setUp(dataSource, 0, JZMediaSystem.class);
        }


        // Glide caches both source and transformed results, and shows the default image while
        // loading and on failure.
        GlideApp.with(mContext)
                .load(item.getUrl())
                .error(R.drawable.base_ic_default_image)
                .placeholder(R.drawable.base_ic_default_image).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mJzvdStd.thumbImageView);

        mNumberAdapter.setNewData(item.getNumberList());
        adapter.setNewData(item.getQuestionVoList());
    }

    /**
     * Gives the view a 5 dp rounded-corner outline and clips to it, only on Lollipop and later.
     * Clipping ends enabled whatever the first branch set.
     */
    private void drawArc(final View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            if(view.getClipToOutline()){
                view.setClipToOutline(false);
            }else{
                view.setClipToOutline(true);
            }
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Width and height are read when the outline is requested rather than when it
                    // is set, because the view may not be measured yet.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AppUtils.dp2px(5.0f));
                }
            });
            view.setClipToOutline(true);
        }
    }

}
