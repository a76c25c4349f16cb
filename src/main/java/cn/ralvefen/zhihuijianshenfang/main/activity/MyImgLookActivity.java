/*
 * Displays one image full screen in a PhotoView under a title bar whose left button exits. The
 * image URL comes from the "url" extra that newIntent writes, and Glide loads it with full disk
 * caching.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import uk.co.senab.photoview.PhotoView;

public class MyImgLookActivity extends BaseActivity {

    @BindView(R.id.photoview)
    PhotoView mPhotoview;
    @BindView(R.id.TitleBar)
    TitleBar mTitlebar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitlebar.leftExit(this);
        initView();
    }

    private void initView() {
        // The extra key read here must match the one newIntent writes.
        Glide.with(getActivity())
                .load(getIntent().getStringExtra("url"))
                .apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mPhotoview);
    }

    /**
     * Use this to start the screen, so the URL is stored under the key initView reads.
     */
    public static Intent newIntent (Context context,String url){
        Intent intent = new Intent(context,MyImgLookActivity.class);
        intent.putExtra("url",url);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_img_look;
    }
}
