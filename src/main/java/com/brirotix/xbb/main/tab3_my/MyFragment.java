/*
 * Shows the signed-in user's profile screen and lets the user change their avatar. Profile data
 * comes from the presenter's userInfo call, which runs at start and again whenever an
 * Event.ChangeMyFragment arrives on RxBus. The scan entry and the avatar tap both go through the
 * permission dispatcher, and the isScan flag decides whether toScan opens the scanner or the
 * avatar menu. An avatar change runs picker, onActivityResult, luban compression, upload with the
 * stored upload token, then presenter.updateImage and a fresh userInfo.
 */
package com.brirotix.xbb.main.tab3_my;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.brirotix.xbb.App;
import com.brirotix.xbb.MainActivity;
import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseFragment;
import com.brirotix.xbb.enties.UserEntity;
import com.brirotix.xbb.main.tab1_exercise.ScanActivity;
import com.brirotix.xbb.main.tab3_my.contract.MyContract;
import com.brirotix.xbb.main.tab3_my.presenter.MyPresenter;
import com.brirotix.xbb.utils.GlideApp;
import com.brirotix.xbb.utils.LookPictureUtils;
import com.brirotix.xbb.utils.PreferencesManager;
import com.brirotix.xbb.utils.bus.Event;
import com.brirotix.xbb.utils.bus.RxBus;
import com.brirotix.xbb.widget.imagePicker.CropImageView;
import com.brirotix.xbb.widget.imagePicker.GlideImageLoader;
import com.brirotix.xbb.widget.imagePicker.ImageGridActivity;
import com.brirotix.xbb.widget.imagePicker.ImageItem;
import com.brirotix.xbb.widget.imagePicker.ImagePicker;
import com.brirotix.xbb.widget.imagePicker.SelectDialog;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import permissions.dispatcher.PermissionRequest;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MyFragment extends BaseFragment<MyContract.View, MyContract.Presenter> implements MyContract.View
        {
    @BindView(R.id.ivCover)
    ImageView mIvCover;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvScore)
    TextView mTvScore;
    @BindView(R.id.tvNumber)
    TextView mTvNumber;
    /**
     * Avatar shown in the large-image preview: the server value after userInfo, or the local file
     * path right after a pick.
     */
    private String image = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab3_my;
    }

    @Override
    public void initViews() {
    }

    @Override
    public MyContract.View createView() {
        return this;
    }

    @Override
    public MyContract.Presenter createPresenter() {
        return new MyPresenter(mContext);
    }

    @Override
    public void getError(int errorStatus) {

    }

    @Override
    public void initListeners() {

    }

    /**
     * The subscription is kept in mDisposable so onDestroy can stop later events from calling the
     * presenter.
     */
    @Override
    public void initDatas() {
        mPresenter.userInfo();
        mDisposable = RxBus.get().toFlowable().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof Event.ChangeMyFragment)
                    mPresenter.userInfo();
            }
        });
    }

    /**
     * Read by toScan after permissions are granted: true opens ScanActivity, false opens the
     * avatar menu. Each click path sets it before the permission check.
     */
    private boolean isScan;
    @OnClick({R.id.tvScan, R.id.tvExerciseResult, R.id.tvResult, R.id.tvNotice, R.id.tvFeedback, R.id.tvSettings, R.id.ivCover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvScan:
                // The scan permission flow starts only when MainActivity.toScanIdCard returns
                // true.
                if (((MainActivity)getActivity()).toScanIdCard()) {
                    isScan = true;
                    MyFragmentPermissionsDispatcher.toScanWithPermissionCheck(this);
                }
                break;
            case R.id.tvExerciseResult:
                startActivity(ExerciseResultActivity.class);
                break;
            case R.id.tvResult:
                startActivity(ExamResultActivity.class);
                break;
            case R.id.tvNotice:
                startActivity(SystemMessageActivity.class);
                break;
            case R.id.tvFeedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.tvSettings:
                startActivity(SettingsActivity.class);
                break;
            case R.id.ivCover:
                // The picker is configured before the menu can launch it.
                initImagePicker();
                isScan = false;
                // Fetches the upload token now; the reply arrives in getUpToken and is kept for
                // upload(File).
                mPresenter.getUpToken();
                // The avatar uses the same permission set as scanning because the menu can open
                // the camera and gallery.
                MyFragmentPermissionsDispatcher.toScanWithPermissionCheck(this);
                break;
            default:break;
        }
    }

    /**
     * ImagePicker.getInstance hands back a shared instance, so these settings apply to the next
     * picker launch. They give a single image, cropped to an 800x800 px frame and saved at
     * 1000x1000 px.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    /**
     * Upload token from the presenter, passed to the upload manager for each avatar upload.
     */
    private String qiniu_token = "";
    @Override
    public void getUpToken(String token) {
        qiniu_token = token;
    }
    @Override
    public void upload(String url) {
        mPresenter.updateImage(url);
    }

    @Override
    public void userInfo(UserEntity data) {
//服务器返回的身份证的信息
        PreferencesManager.getInstance().setFrontUrl(data.getFrontUrl())
                .setIdNumber(data.getIdNumber())
                .setReverseUrl(data.getReverseUrl())
                .setPhotoUrl(data.getPhotoUrl());

        // Broadcasts the fresh user object to other RxBus subscribers.
        RxBus.get().post(new Event.ChangeUserData(data));

        image = data.getImage();
        // The circle-cropped avatar falls back to the default head icon while loading and when the
        // URL is empty or fails.
        GlideApp.with(mContext).asBitmap()
                .load(image)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mIvCover);

        mTvName.setText(data.getName());
        // Concatenating with "" selects the CharSequence overload, so a numeric score is shown as
        // text rather than looked up as a resource id.
        mTvScore.setText(""+data.getScore());
        mTvNumber.setText(""+data.getQuestionSum());
    }

    @Override
    public void updateImage() {
        //修改成功后刷新界面
        mPresenter.userInfo();
    }

            /**
             * Gives the presenter the base class's lifecycle transformer so its requests can be
             * bound to this fragment.
             */
            @Override
            public <T> ObservableTransformer<T, T> bindLifecycle() {
                return bindToLifecycle();
            }

            /**
             * Only handles the picker's RESULT_CODE_ITEMS for request code 100, the code
             * selectDialog() starts the picker with.
             */
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                    if (data != null && requestCode == 100) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                        if (images != null) {
                            // With a select limit of 1, the first item is the picked image.
                            image = images.get(0).path;
                            // The local file is shown at once; the server URL replaces it when
                            // updateImage triggers a new userInfo.
                            GlideApp.with(mContext).asBitmap()
                                    .load(image)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(mIvCover);
                            luban(image);
                        }
                    }
                }
            }

            /**
             * Files under 100 KB are passed through uncompressed. Empty paths and GIFs are
             * filtered out of compression. Only a successful compression leads to an upload;
             * onError says so and shows the saved avatar again.
             */
            private void luban(String imagePath) {
                Luban.with(mContext)
                        .load(imagePath)                                   // 传人要压缩的图片
                        .ignoreBy(100)
                        .putGear(3)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                //上传文件
                                upload(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToastMsg("图片压缩失败，请重新选择");
                                mPresenter.userInfo();
                            }
                        }).launch();
            }

            private void upload(File file) {
                // The key joins a millisecond timestamp, an underscore and the file name, so
                // uploading the same file twice gives two different keys.
                App.getUploadManager().put(file, System.currentTimeMillis()+ "_" + file.getName(), qiniu_token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        dismissProgressDialog();
                        // Only a successful upload saves the key as the new avatar, and
                        // presenter.updateImage then leads back to updateImage() and a profile
                        // refresh. On failure the screen keeps the local preview.
                        if(info.isOK()){
                            mPresenter.updateImage(key);
                        }
                        Log.i("qiniu", key + ",\r\n "+info + ",\r\n "+res);
                    }
                }, null);
            }

            private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
                SelectDialog dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle,
                        listener, names);
                dialog.setItemColor(getResources().getColor(R.color.title_bg),
                        getResources().getColor(R.color.title_bg));
                // The dialog is only shown while the activity is still alive, but it is returned
                // either way.
                if (!getActivity().isFinishing()) {
                    dialog.show();
                }
                return dialog;
            }

            private void selectDialog() {
                List<String> names = new ArrayList<>();
                names.add("查看大图");
                names.add("拍照");
                names.add("相册");
                showDialog(new SelectDialog.SelectDialogListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Positions follow the order of names: 0 preview, 1 camera, 2 gallery.
                        switch (position) {
                            case 0://查看大图
                                if (TextUtils.isEmpty(image)) {
                                    showToastMsg("暂未设置头像，请设置后重试");
                                    return;
                                }
                                List<String> images = new ArrayList<>();
                                images.add(image);
                                LookPictureUtils.previewPhoto(mContext, images, 0);
                                break;
                            case 1://拍照
                                Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                                // Same picker screen as the gallery choice; the TAKE extra sets it
                                // up for taking a photo.
                                intent1.putExtra("TAKE", true);
                                // Request code 100 is the only one onActivityResult accepts.
                                startActivityForResult(intent1, 100);
                                break;
                            case 2://相册
                                Intent intent = new Intent(mContext, ImageGridActivity.class);
                                startActivityForResult(intent, 100);
                                break;
                            default:
                                break;
                        }
                    }
                }, names);
            }

    private Disposable mDisposable;
            @Override
            public void onDestroy() {
                super.onDestroy();
                // Stops the RxBus subscription so events after destruction no longer reach the
                // presenter.
                if (mDisposable != null)
                    mDisposable.dispose();
            }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher only acts on its own request code; other codes fall through untouched.
        MyFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    /**
     * Package-private so the dispatcher can call it once all three permissions are held.
     */
    void toScan() {
        if (isScan) {
            startActivity(ScanActivity.class);
        } else {
            selectDialog();
        }
    }
    /**
     * Called by the dispatcher when the system says to explain the permissions before asking
     * again.
     */
    void showRationaleForCamera(final PermissionRequest request) {
        showRationaleDialog("扫描二维码以及更换头像需要获取读取手机储存和拍照的权限", request);
    }
    void onCameraDenied() {
        showToastMsg("你拒绝了权限，该功能不可用");
    }
    /**
     * Reached when a denial comes back and the system will no longer show its own prompt, so the
     * only way left is the settings screen.
     */
    void onCameraNeverAskAgain() {
        AskForPermission();
    }

    //权限设置对话框
    private void showRationaleDialog(String message, final PermissionRequest request) {
        // Not cancelable, so the user has to press a button, and each button resolves the pending
        // request.
        new AlertDialog.Builder(mContext)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(message)
                .show();

    }
    /**
     * The settings button opens this app's details page through a package: URI; the cancel button
     * only closes the dialog.
     */
    private void AskForPermission() {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");
        alert.setNegativeButton("取消",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                });
        alert.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                startActivity(intent);
            }
        });
        alert.create().show();
    }
}
