/*
 * Builds the QR card entirely from intent extras set by getNewIntent: nickname, level, avatar URL,
 * sex and the code text. initView fills in the text, picks the default avatar and sex icon, loads
 * the avatar with Glide, and draws the code with QRCodeUtil. Nothing is requested from the server.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.utils.QRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 我的二维码: the user's card with the QR code others scan to open this user's page. The code
 * text comes from the profile as it is (the scanner expects "zhjsf_<userId>").
 */
public class MyQrActivity extends BaseActivity {

    /**
     * Extra keys shared by getNewIntent and initView.
     */
    private static final String QR_CODE = "qrCode";
    private static final String NICKNAME = "nickname";
    private static final String HEAD_IMG_URL = "headImgUrl";
    private static final String SEX = "sex";
    private static final String LEVEL = "level";

    public static Intent getNewIntent(Context context, String qrCode, String nickname, String headImgUrl,
                                      String sex, String level) {
        Intent intent = new Intent(context, MyQrActivity.class);
        intent.putExtra(QR_CODE, qrCode);
        intent.putExtra(NICKNAME, nickname);
        intent.putExtra(HEAD_IMG_URL, headImgUrl);
        intent.putExtra(SEX, sex);
        intent.putExtra(LEVEL, level);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_qr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.leftExit(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        ImageView avatarIv = (ImageView) findViewById(R.id.iv_avatar);
        ImageView sexIv = (ImageView) findViewById(R.id.iv_sex);
        ImageView qrCodeIv = (ImageView) findViewById(R.id.iv_qr_code);
        ((TextView) findViewById(R.id.tv_nickname)).setText(intent.getStringExtra(NICKNAME));
        ((TextView) findViewById(R.id.tv_level)).setText(intent.getStringExtra(LEVEL));

        // Same rule as the "me" tab: only "2" is female.
        int defaultAvatar;
        // Calling equals on the literal needs no null check. A missing or unknown sex is shown as
        // male.
        if ("2".equals(intent.getStringExtra(SEX))) {
            defaultAvatar = R.mipmap.image_female_head;
            sexIv.setBackgroundResource(R.mipmap.ic_female);
        } else {
            defaultAvatar = R.mipmap.image_male_head;
            sexIv.setBackgroundResource(R.mipmap.ic_male);
        }
        // The default avatar for the user's sex shows while the URL loads.
        Glide.with(this).load(intent.getStringExtra(HEAD_IMG_URL))
                .apply(new RequestOptions().placeholder(defaultAvatar)).into(avatarIv);

        // 240dp square; an empty code gives no bitmap and leaves the view blank.
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        Bitmap qrBitmap = QRCodeUtil.createQRCodeBitmap(intent.getStringExtra(QR_CODE), size);
        qrCodeIv.setImageBitmap(qrBitmap);
    }
}
