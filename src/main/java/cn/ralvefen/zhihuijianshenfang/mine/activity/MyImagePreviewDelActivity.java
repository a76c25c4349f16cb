/*
 * Shows a list of ImageItem paths in a ViewPager, with one ImageView per page loaded by Glide.
 * onCreate reads the list and start position from the intent and jumps straight to that page. The
 * title is kept in step by onPageSelected and by an initial showPosition call. A missing list
 * becomes an empty one, so the pager then has no pages.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Pages through the photos of one of the user's posts, starting at the tapped one; the title
 * shows "current/total". It takes the image picker's preview extras (extra_image_items,
 * selected_image_position); the photos are published ones, so nothing is deleted here.
 */
public class MyImagePreviewDelActivity extends BaseActivity {

    private TitleBar mTitleBar;
    /**
     * Not null after onCreate. The adapter reads its size and paths.
     */
    public ArrayList<ImageItem> mImageItems;

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_image_preview;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar = (TitleBar) findViewById(R.id.titlebar);
        mTitleBar.leftExit(this);
        // The extra is cast without a type check, which is why onCreate suppresses the unchecked
        // warning.
        mImageItems = (ArrayList<ImageItem>) getIntent().getSerializableExtra("extra_image_items");
        if (mImageItems == null) {
            mImageItems = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("selected_image_position", 0);

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // false skips the scroll animation. When the position is 0 the page is already current and
        // onPageSelected does not fire, so the title is also set directly on the next line.
        viewPager.setCurrentItem(position, false);
        showPosition(position);
    }

    private void showPosition(int position) {
        // Example: position 2 in a list of 5 photos shows 3/5.
        mTitleBar.setTitle((position + 1) + "/" + mImageItems.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView, because instantiateItem returns the
            // view itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The load is tied to this activity's lifecycle through Glide.with. The placeholder
            // shows until the path loads.
            Glide.with(MyImagePreviewDelActivity.this)
                    .load(mImageItems.get(position).path)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_default_image))
                    .into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // ViewPager keeps only nearby pages, so views scrolled away are removed here and
            // rebuilt when they come back.
            container.removeView((View) object);
        }
    }
}
