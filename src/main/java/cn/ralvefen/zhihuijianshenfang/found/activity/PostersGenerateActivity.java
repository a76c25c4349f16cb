package cn.ralvefen.zhihuijianshenfang.found.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.utils.SaveImageUtils;

import com.bumptech.glide.Glide;

/**
 * 生成海报: the picked photo (String extra "image", a file path) as the poster's background, the
 * app logo and a line of text typed over it. The title bar's right text saves the poster as it is
 * shown, as a picture file.
 */
public class PostersGenerateActivity extends BaseActivity {

    @BindView(R.id.tb_posters_generate)
    TitleBar mTbPostersGenerate;
    @BindView(R.id.fl_bg)
    FrameLayout mFlBg;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.et_text)
    EditText mEtText;

    @Override
    public int getLayoutID() {
        return R.layout.activity_posters_generate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTbPostersGenerate.leftExit(this);
        mTbPostersGenerate.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePoster();
            }
        });
        String image = getIntent().getStringExtra("image");
        // Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this).load(image).into(mIvBg);
        mIvLogo.setImageResource(R.mipmap.ic_launcher);
    }

    /**
     * Draws the poster area into a bitmap, without the text cursor, and writes it out.
     */
    private void savePoster() {
        // Before the first layout the frame measures 0 by 0, and Bitmap.createBitmap throws on a
        // zero width or height, so a tap that early does nothing.
        if (mFlBg.getWidth() == 0 || mFlBg.getHeight() == 0) {
            return;
        }
        // The cursor is hidden only while the frame is drawn below, so its blinking bar does not
        // end up in the picture.
        mEtText.clearFocus();
        mEtText.setCursorVisible(false);
        // ARGB_8888 takes 4 bytes a pixel: a 1080 by 1920 frame needs 1080 × 1920 × 4 = 8,294,400
        // bytes, about 8 MB.
        Bitmap bitmap = Bitmap.createBitmap(mFlBg.getWidth(), mFlBg.getHeight(), Bitmap.Config.ARGB_8888);
        mFlBg.draw(new Canvas(bitmap));
        // Restored straight after drawing, so the field stays editable after a save.
        mEtText.setCursorVisible(true);
        new SaveImageUtils(this, mIvBg).execute(bitmap);
    }
}
