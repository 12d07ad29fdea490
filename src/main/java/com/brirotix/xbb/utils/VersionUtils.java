/*
 * Runs the in-app update flow. checkVer asks the server for the latest version and compares its
 * code with the installed versionCode. When the server's code is higher, it shows an update dialog
 * whose download button fetches the APK under a progress dialog, then passes it to checkIsAndroidO
 * and installApk. The activity is kept in a static field, so the static install methods work only
 * after a VersionUtils has been constructed, and they use the activity passed most recently.
 */
package com.brirotix.xbb.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.brirotix.xbb.Constants;
import com.brirotix.xbb.R;
import com.brirotix.xbb.api.Api;
import com.brirotix.xbb.base.BaseApi;
import com.brirotix.xbb.base.BaseEntity;
import com.brirotix.xbb.base.FileDownLoadObserver;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.base.ProgressObserver;
import com.brirotix.xbb.base.RxApiManager;
import com.brirotix.xbb.enties.VersionEntity;
import com.brirotix.xbb.widget.CommonProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;

public class VersionUtils {

    /**
     * Static so that the static install methods can reach it; each constructor call overwrites it.
     */
    private static AppCompatActivity mContext;
    /**
     * A new dialog is created on each press of the download button; the download callbacks
     * null-check it before use.
     */
    private CommonProgressDialog mProgressDialog;
    /**
     * Holds the running download so that the progress dialog's cancel listener can stop it.
     */
    private Disposable mDisposable;
    private OnVerCheckCompleteListener onVerCheckCompleteListener;

    /**
     * Called only with false, when the server's code is not higher. It gets no call when the
     * update dialog is shown, when the response has no data, or when the request fails.
     */
    public interface OnVerCheckCompleteListener {
        void onVerCheckCompleteEvent(boolean hasUpdateVer);
    }

    public void setOnVerCheckCompleteListener(OnVerCheckCompleteListener listener) {
        onVerCheckCompleteListener = listener;
    }

    public VersionUtils(AppCompatActivity context) {
        mContext = context;
    }

    public void checkUpdateInfo() {
        checkVer();
    }
    private void checkVer(){
        // The result is delivered on the main thread because onNext may build an AlertDialog.
        Api.getApiService().getAndroid()
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .unsubscribeOn(Schedulers.io())//取消订阅在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中更新UI
                .subscribe(new ProgressObserver<BaseEntity<VersionEntity>>(mContext, new ObserverResponseListener<BaseEntity<VersionEntity>>() {
                    @Override
                    public void onNext(BaseEntity<VersionEntity> response) {
                        if(response.getData()==null){
                            return;
                        }
                        VersionEntity versionEntity = response.getData();
                        // A server code of 5 against an installed 4 shows the dialog; an equal or
                        // lower code counts as up to date.
                        if (versionEntity.getVersionCode() > getVersionCode()) {
                            showDialog(versionEntity.getLinkUrl(), versionEntity.getIsMust(), versionEntity.getNotice());//linkUrl:下载地址 isMust:是否必须 notice:升级公告
                        } else {
                            if(onVerCheckCompleteListener != null){
                                onVerCheckCompleteListener.onVerCheckCompleteEvent(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }, false, true, "正在加载..."));
    }

    /**
     * 展示弹框
     *
     * @param downUrl          更新地址
     * @param isForceUpdate    1是 强制升级    其他不是强制升级
     * @param updateMsg        更新信息
     */
    private void showDialog(final String downUrl, final int isForceUpdate, String updateMsg) {
        // For a forced update (isForceUpdate == 1) the negative label is empty, which AlertDialog
        // renders as no button. The dialog is also non-cancelable, so back presses do not dismiss
        // it.
        final String CANCEL = isForceUpdate != 1 ? "取消" : "";
        new AlertDialog.Builder(mContext).setPositiveButton("立即下载",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mProgressDialog = new CommonProgressDialog(mContext);
                        mProgressDialog.setCanceledOnTouchOutside(false);
                        mProgressDialog.setMessage("正在下载");
                        mProgressDialog.setIndeterminate(true);
                        // Only an optional update's progress dialog can be cancelled, and
                        // cancelling it disposes the download through RxApiManager.
                        mProgressDialog.setCancelable(isForceUpdate != 1);
                        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                dialog.dismiss();
                                RxApiManager.getInstance().cancelByDisposable(mDisposable);
                            }
                        });
                        // The download starts before show(), so mDisposable is already set by the
                        // time the user can first cancel.
                        download(downUrl);
                        mProgressDialog.show();
                    }
                }).setNegativeButton(CANCEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(isForceUpdate != 1).setTitle("版本更新").setMessage(updateMsg).show();
    }

    /**
     * 下载APK 更新
     */
    private void download(String url) {
        //下载
        mDisposable = BaseApi.getInstance().downloadFile(url, Constants.savePath, "xbb.apk", new FileDownLoadObserver<File>() {
            // The file is saved as Constants.savePath + "xbb.apk", the same path installApk reads,
            // so the two names must stay in step.
            @Override
            public void onDownLoadSuccess(File file) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.showToastMsg("下载已完成，保存在：" + Constants.savePath+"xbb.apk");
                checkIsAndroidO();
            }

            // A failed download only closes the progress dialog; the update dialog is not shown
            // again.
            @Override
            public void onDownLoadFail(Throwable e) {
                e.printStackTrace();
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onProgress(int progress, long total) {
                if (mProgressDialog != null) {
                    mProgressDialog.setProgress(progress);
                }
            }
        });
        RxApiManager.getInstance().add(mDisposable);//先保存Disposable，再做取消订阅的操作
    }

    /**
     * Reads the versionCode of this app's own package and returns 0 if the lookup throws, in which
     * case any positive server code looks newer.
     */
    public int getVersionCode() {
        int version_code = 0;
        try {
            PackageManager packageManager;
            PackageInfo packInfo;
            packageManager = mContext.getPackageManager();
            packInfo = packageManager.getPackageInfo(
                    mContext.getPackageName(), 0);
            version_code = packInfo.versionCode;
        } catch (NumberFormatException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version_code;
    }

    public String getVersionName() {
        // Falls back to "1.01" when the package lookup fails.
        String version_name = "1.01";
        try {
            PackageManager packageManager;
            PackageInfo packInfo;
            packageManager = mContext.getPackageManager();
            packInfo = packageManager.getPackageInfo(
                    mContext.getPackageName(), 0);
            version_name = packInfo.versionName;
        } catch (NumberFormatException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version_name;
    }

    public  static void checkIsAndroidO() {
        // From Android O the app needs permission to install unknown apps. Without it the user is
        // sent to that settings screen with request code 10012, and the result arrives in
        // mContext's onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mContext.getPackageManager().canRequestPackageInstalls()) {
                installApk();
            } else {
                //请求安装未知应用来源的权限
                ToastUtil.showToastMsg( "您需要允许"+mContext.getString(R.string.app_name)+"安装未知应用");
                Uri packageURI  = Uri.parse("package:" + mContext.getPackageName());
                Intent intent  = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                mContext.startActivityForResult(intent, 10012);
            }
        } else {
            installApk();
        }
    }

    public  static void installApk() {
        File file = new File(Constants.savePath + "xbb.apk");
        if (!file.exists()) return;
        if (!matchesInstalledPackage(file)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Uri fileUri = FileProvider.getUriForFile(mContext, mContext.getPackageName()+".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }

    /**
     * Parses the APK with its signatures. It returns false if the file cannot be parsed, names
     * another package or has no signatures, or if its signature array differs from the installed
     * app's in count or in any entry.
     */
    private static boolean matchesInstalledPackage(File file) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !mContext.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
