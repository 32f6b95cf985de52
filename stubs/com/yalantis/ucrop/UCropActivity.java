// Stand-in for uCrop's crop screen (see UCrop.java): shows the centred crop of the asked ratio,
// scaled to fit the asked maximum size; "完成" writes it to the output Uri (PNG when its path
// ends in .png, else JPEG) and returns RESULT_OK, "取消" or back returns RESULT_CANCELED.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final int NONE = 0;
    public static final int SCALE = 1;
    public static final int ROTATE = 2;
    public static final int ALL = 3;

    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.hasExtra(UCrop.EXTRA_STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(intent.getIntExtra(UCrop.EXTRA_STATUS_BAR_COLOR, 0));
        }
        Bitmap source = null;
        try (InputStream in = getContentResolver().openInputStream(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
            source = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }
        if (source == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            // A source that can't be decoded ends here with RESULT_CANCELED, whereas uCrop returns
            // UCrop.RESULT_ERROR with the error attached.
            finish();
            return;
        }
        cropped = crop(source, intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f),
                intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));

        ImageView image = new ImageView(this);
        image.setImageBitmap(cropped);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> save());
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.CENTER);
        buttons.addView(cancel);
        buttons.addView(done);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    /** The largest centred area of ratio x:y (none given: the whole image), scaled down to fit maxW x maxH. */
    static Bitmap crop(Bitmap source, float x, float y, int maxW, int maxH) {
        int w = source.getWidth();
        int h = source.getHeight();
        if (x > 0 && y > 0) {
            if (w * y > h * x) {
                w = Math.round(h * x / y);
            } else {
                h = Math.round(w * y / x);
            }
        }
        Bitmap out = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        float scale = 1f;
        if (maxW > 0 && w > maxW) {
            scale = (float) maxW / w;
        }
        if (maxH > 0 && h * scale > maxH) {
            scale = (float) maxH / h;
        }
        if (scale < 1f) {
            out = Bitmap.createScaledBitmap(out, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        return out;
    }

    private void save() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        boolean png = output.getPath() != null && output.getPath().toLowerCase().endsWith(".png");
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            // A failed write also ends with RESULT_CANCELED, not uCrop's RESULT_ERROR.
            finish();
            return;
        }
        // Only the output Uri goes into the result. uCrop also adds the crop's aspect ratio, size
        // and offsets.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }
}
