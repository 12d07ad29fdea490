/*
 * Either lists the device's pictures in a three-column grid or goes straight to the camera. Both
 * routes end in finishWith, which reads the ImagePicker singleton's crop flag and, if set, passes
 * the file through crop before returning it. takeFile carries the camera's target file from
 * takePhoto to onActivityResult.
 */
package com.brirotix.xbb.widget.imagePicker;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirotix.xbb.R;
import com.brirotix.xbb.utils.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's pictures, or takes a photo when started with "TAKE". The chosen picture is
 * cropped to the focus rectangle and scaled to the output size when ImagePicker asks for a crop,
 * then returned with result code 1004 under "extra_result_items".
 */
public class ImageGridActivity extends AppCompatActivity {
    /**
     * The only request code onActivityResult handles.
     */
    private static final int REQUEST_TAKE = 1001;
    /**
     * Set only by takePhoto, and null on the grid route. onActivityResult checks that the camera
     * actually wrote to it.
     */
    private File takeFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        ((TextView) findViewById(R.id.tvTitle)).setText("选择图片");
        // Returning here leaves the RecyclerView without an adapter; the activity waits for the
        // camera result instead.
        if (getIntent().getBooleanExtra("TAKE", false)) {
            takePhoto();
            return;
        }
        final ImageLoader loader = ImagePicker.getInstance().getImageLoader();
        // Each cell is a third of the screen width, and the loader is asked for exactly that size;
        // for example, a 1080 px wide screen gives 360 × 360.
        final int size = AppUtils.getScreenWidth() / 3;
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The picture list is queried once, at creation, so pictures added later do not appear
        // until the screen is reopened.
        recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_grid, queryImages()) {
            @Override
            protected void convert(BaseViewHolder helper, final String path) {
                ImageView imageView = helper.getView(R.id.ivImage);
                // Without a loader the cells stay blank, but tapping them still returns the path.
                if (loader != null) {
                    loader.displayImage(ImageGridActivity.this, path, imageView, size, size);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishWith(path);
                    }
                });
            }
        });
    }

    /**
     * Returns file paths from the DATA column, newest first; a null cursor gives an empty list.
     */
    private List<String> queryImages() {
        List<String> paths = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is DATA, because the projection asks for nothing else.
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        return paths;
    }

    private void takePhoto() {
        // The millisecond timestamp gives each capture its own file name in the external cache
        // directory.
        takeFile = new File(getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        // FileProvider accepts this authority only if a provider with the package name plus
        // ".fileprovider" is declared for the app.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", takeFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_TAKE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TAKE) {
            // RESULT_OK alone is not trusted: the file must also exist. Otherwise the activity
            // finishes without setting a result, which leaves the default cancelled result.
            if (resultCode == RESULT_OK && takeFile.exists()) {
                finishWith(takeFile.getPath());
            } else {
                finish();
            }
        }
    }

    /**
     * The returned list always holds exactly one item; the crop decision is read from the
     * singleton at the moment of choosing.
     */
    private void finishWith(String path) {
        ImageItem item = new ImageItem();
        item.path = ImagePicker.getInstance().isCrop() ? crop(path) : path;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // ImageItem is Serializable, so the ArrayList goes into the Intent as a Serializable
        // extra.
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    /**
     * Cuts the centred focus rectangle (no larger than the picture) and scales it to the output
     * size. A file that is no picture is returned as it is.
     */
    String crop(String path) {
        // Decodes the whole picture at full size; decodeFile gives null for a file it cannot
        // decode.
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return path;
        }
        ImagePicker picker = ImagePicker.getInstance();
        // Each side is clamped to the picture. With a 280 × 280 focus on a 200 × 600 picture,
        // width = 200 and height = 280, and the offsets are (200−200)/2 = 0 and (600−280)/2 = 160.
        int width = Math.min(picker.getFocusWidth(), source.getWidth());
        int height = Math.min(picker.getFocusHeight(), source.getHeight());
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        // The cut is stretched to exactly outPutX × outPutY whatever its shape; the 200 × 280 cut
        // above becomes 800 × 800 with the defaults.
        Bitmap out = Bitmap.createScaledBitmap(cut, picker.getOutPutX(), picker.getOutPutY(), true);
        // Written to the app's internal cache under a timestamped name, at JPEG quality 90.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream on both paths; if the write fails, the original
        // path is returned.
        try (OutputStream stream = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return path;
        }
        return file.getPath();
    }
}
