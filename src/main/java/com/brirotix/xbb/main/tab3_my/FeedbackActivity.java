/*
 * Collects feedback text and picked images; on submit it uploads the images one at a time through
 * App's upload manager, then sends the text and the keys returned for them through
 * FeedbackPresenter. The upload token is requested when the screen opens and stored by getUpToken;
 * every upload uses the value held at that moment. Picked image paths gather in mPictures across
 * visits to the picker, and the screen closes when the presenter reports success via feedback().
 */
package com.brirotix.xbb.main.tab3_my;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.brirotix.xbb.App;
import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.enties.FeedbackEntity;
import com.brirotix.xbb.main.tab3_my.contract.FeedbackContract;
import com.brirotix.xbb.main.tab3_my.presenter.FeedbackPresenter;
import com.brirotix.xbb.widget.imagePicker.GlideImageLoader;
import com.brirotix.xbb.widget.imagePicker.ImageGridActivity;
import com.brirotix.xbb.widget.imagePicker.ImageItem;
import com.brirotix.xbb.widget.imagePicker.ImagePicker;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableTransformer;

/**
 * 意见反馈：a text with pictures. The pictures are uploaded one by one with the upload token,
 * then the text and the pictures' keys are sent. An empty text is refused.
 */
public class FeedbackActivity extends BaseActivity<FeedbackContract.View, FeedbackContract.Presenter> implements FeedbackContract.View {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.tvAddPicture)
    TextView mTvAddPicture;
    @BindView(R.id.tvPictures)
    TextView mTvPictures;
    @BindView(R.id.btnSubmit)
    Button mBtnSubmit;

    /**
     * Paths of every picked image in pick order; never cleared, so each submit uploads all of them
     * again.
     */
    private final List<String> mPictures = new ArrayList<>();
    /**
     * Replaced when the presenter delivers a token.
     */
    private String upToken = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab3_feedback;
    }

    @Override
    public FeedbackContract.Presenter createPresenter() {
        return new FeedbackPresenter(mContext);
    }

    @Override
    public FeedbackContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_whith_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("意见反馈");
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        mTvAddPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is a shared instance, so its loader and crop settings are set again
                // on each open.
                ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
                ImagePicker.getInstance().setCrop(false);
                // Request code 100 must match the check in onActivityResult.
                startActivityForResult(new Intent(mContext, ImageGridActivity.class), 100);
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only blank text blocks submission; sending without images is allowed.
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    showToastMsg("请输入反馈内容");
                    return;
                }
                // Starts the upload chain at the first image with an empty key list; with no
                // images it sends the feedback at once.
                upload(0, new ArrayList<String>());
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.getUpToken();
    }

    /**
     * Uploads the picture at index, then the next; after the last, sends the feedback.
     */
    private void upload(final int index, final List<String> keys) {
        // Example with two images: upload(0) sends image 0, its success calls upload(1), whose
        // success calls upload(2), which finds 2 >= 2 and sends the text with both keys in order.
        if (index >= mPictures.size()) {
            FeedbackEntity entity = new FeedbackEntity();
            entity.setContent(mEtContent.getText().toString().trim());
            entity.setImages(keys);
            mPresenter.feedback(entity);
            return;
        }
        File file = new File(mPictures.get(index));
        // The object key is the current time in milliseconds, an underscore and the file name,
        // e.g. <millis>_a.jpg for a.jpg.
        App.getUploadManager().put(file, System.currentTimeMillis() + "_" + file.getName(), upToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // On failure the chain stops and no feedback is sent; the keys gathered so far are
                // dropped, and a new submit starts again from image 0.
                if (info.isOK()) {
                    // The key added is the one the storage reports for the finished upload.
                    keys.add(key);
                    upload(index + 1, keys);
                } else {
                    showToastMsg("图片上传失败");
                }
            }
        }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for this screen's picker request that carry items are taken; anything else
        // is ignored.
        if (requestCode == 100 && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            for (ImageItem item : images) {
                // Paths are appended, so repeated picks add up and the same image may appear
                // twice.
                mPictures.add(item.path);
            }
            // The count is the running total, e.g. 3 picked earlier plus 2 now shows 5.
            mTvPictures.setText("已添加" + mPictures.size() + "张图片");
        }
    }

    @Override
    public void feedback() {
        finish();
    }

    @Override
    public void getUpToken(String upToken) {
        this.upToken = upToken;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int code) {
    }
}
