/*
 * startActivity packs a PictureConfig into the "config" extra; onCreate reads it back and builds a
 * PagerAdapter that creates one Glide-loaded ImageView per page. Each page change rewrites the
 * counter as position/total, and the config is the only source of pictures, start page and
 * placeholder.
 */
package com.brirotix.xbb.widget.pictureView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.xbb.R;
import com.brirotix.xbb.utils.GlideApp;

/**
 * Shows pictures full screen, one a page; swiping turns the page. The page number shows when the
 * config asks for it.
 */
public class ImagePagerActivity extends AppCompatActivity {
    private PictureConfig config;
    private TextView tvNumber;

    /**
     * The config and its list must be non-null, because onCreate uses them without checks.
     */
    public static void startActivity(Context context, PictureConfig config) {
        context.startActivity(new Intent(context, ImagePagerActivity.class).putExtra("config", config));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        config = (PictureConfig) getIntent().getSerializableExtra("config");
        tvNumber = findViewById(R.id.tvNumber);
        // The counter text is still updated when hidden; only its visibility depends on the flag.
        tvNumber.setVisibility(config.isShowNumber ? View.VISIBLE : View.GONE);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return config.list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is keyed by its own view, the same object that instantiateItem
                // returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A fresh ImageView is made per page and removed again in destroyItem, so only the
                // pages the ViewPager keeps around exist at once.
                ImageView imageView = new ImageView(container.getContext());
                // Each list entry is passed to Glide as it is; placeHolder serves both while
                // loading and on error, and is 0 if the builder never set it.
                GlideApp.with(ImagePagerActivity.this).load(config.list.get(position))
                        .placeholder(config.placeHolder).error(config.placeHolder).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
        // showNumber is also called directly, so the counter is filled without relying on a
        // page-change event for the opening page.
        viewPager.setCurrentItem(config.position);
        showNumber(config.position);
    }

    private void showNumber(int position) {
        // The count is 1-based: position 2 in a list of 5 shows "3/5".
        tvNumber.setText((position + 1) + "/" + config.list.size());
    }
}
