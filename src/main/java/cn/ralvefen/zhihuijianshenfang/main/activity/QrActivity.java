/*
 * QR scanner screen. Scanning runs from onStart until onStop. Each decoded result reaches
 * onScanQRCodeSuccess, which vibrates and then takes one of two paths. A "zhjsf_" code with a
 * numeric id opens UserInfoScanActivity with that user id; any other result shows a toast and
 * resumes scanning.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;

public class QrActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.TitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.zxingview)
    ZXingView mZxingview;

    @Override
    public int getLayoutID() {
        return R.layout.activity_qr;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initZXingView();
    }

    private void initZXingView() {

        // The activity is its own delegate, so scan results come back to onScanQRCodeSuccess.
        mZxingview.setDelegate(this);
    }

    private void initTitleBar() {
        mTitleBar.leftExit(this);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        if (result.startsWith("zhjsf_")){

            // For "zhjsf_42", split gives ["zhjsf", "42"] and userId becomes 42. "zhjsf_" yields
            // only ["zhjsf"] because trailing empty parts are dropped, which raises the index
            // error. "zhjsf_ab" fails the number parse.
            String[] split = result.split("_");
            Integer userId;
            try {
                userId = Integer.valueOf(split[1]);
            } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                showToast(R.string.erweimabufuh);
                mZxingview.startSpot();
                return;
            }
            Intent intent = new Intent(this,UserInfoScanActivity.class);
            intent.putExtra("userId",userId);
            startActivity(intent);
            finish();
        }else {
            showToast(R.string.erweimabufuh);
            mZxingview.startSpot();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    @Override
    public void onStart() {
        super.onStart();
        mZxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    public void onStop() {
        // Stopping the camera here pairs with starting it in onStart, so returning to the screen
        // resumes scanning.
        mZxingview.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框

        super.onStop();
    }

    @Override
    public void onDestroy() {
        mZxingview.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }
}
