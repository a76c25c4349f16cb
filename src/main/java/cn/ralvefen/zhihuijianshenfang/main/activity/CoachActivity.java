/*
 * Shows a coach's home screen from a CheckCoachStatusBean.DataBean passed in the intent: head
 * image, name, level, and a three-column grid of menu entries read from R.array.coach. Tapping
 * grid positions 0 to 5 opens another screen and passes it the coach id. The head image and the
 * level frame open an image viewer and an introduction screen. onCreate runs resolveIntent first,
 * because the view setup and every click handler read mBean. It fills mList before building the
 * grid that displays it.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.adapter.CoachAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.CheckCoachStatusBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class CoachActivity extends BaseActivity {


    /**
     * The key that newIntent writes and resolveIntent reads back.
     */
    private static final String EXTRA_BEAN = "extra_bean";
    public CheckCoachStatusBean.DataBean mBean;

    public static Intent newIntent(Context context, CheckCoachStatusBean.DataBean bean) {
        Intent intent = new Intent(context, CoachActivity.class);
        intent.putExtra(EXTRA_BEAN, bean);
        return intent;
    }

    @BindView(R.id.TitleBar)
    TitleBar mTitlebar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.hend_img)
    ImageView mHendImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.rank_tv)
    TextView mRankTv;
    @BindView(R.id.dengji_fl)
    FrameLayout mDengjiFl;
    private ArrayList<String> mList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolveIntent();
        initTitleBar();
        initData();
        initRecyclerView();
        initView();
    }

    private void resolveIntent() {
        // The bean travels as a Serializable extra, so it arrives as a separate object in this
        // screen.
        mBean = (CheckCoachStatusBean.DataBean) this.getIntent().getSerializableExtra(EXTRA_BEAN);
        if (mBean == null) {
            // Fails at startup when the extra is absent, not with a NullPointerException later in
            // initView or a click handler.
            throw new RuntimeException("请使用newIntent跳转CoachActivity");
        }
    }

    private void initView() {
        // Shows the placeholder until the image loads; DiskCacheStrategy.ALL keeps both the
        // fetched data and the resized result on disk.
        Glide.with(this).load(mBean.headImgUrl).apply(new RequestOptions().placeholder(R.mipmap.img_default).diskCacheStrategy(DiskCacheStrategy.ALL)).into(mHendImg);
        mNameTv.setText(mBean.coachName);
        // String.valueOf turns the level into text first; a numeric value passed straight to
        // setText(int) would be looked up as a string resource ID.
        mRankTv.setText(String.valueOf(mBean.level));
    }

    private void initTitleBar() {
        mTitlebar.leftExit(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_coach;
    }

    private void initData() {
        mList = new ArrayList<>();
        // Keeps the array's order, so an item's grid position is its index in R.array.coach, and
        // that index is what the click switch matches.
        for (String str : getResources().getStringArray(R.array.coach)) {
            mList.add(str);
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        CoachAdapter listAdapter = new CoachAdapter();
        mRecyclerView.setAdapter(listAdapter);
        listAdapter.setNewData(mList);
        listAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int positon) {
                // Positions count row by row across three columns: 0 to 2 fill the first row and 3
                // to 5 the second. Position 4 is the middle cell of the second row and opens
                // EarningsActivity. Any position above 5 does nothing.
                switch (positon) {
                    case 0:
                        startActivity(CoachTimeActivity.newIntent(CoachActivity.this, mBean.coachId));
                        break;
                    case 1:
                        startActivity(CoachCourseActivity.newIntent(CoachActivity.this, mBean.coachId));
                        break;
                    case 2:
                        startActivity(SubscribeClassActivity.newIntent(CoachActivity.this, mBean.coachId));
                        break;
                    case 3:
                        startActivity(SiteActivity.newIntent(CoachActivity.this, mBean.coachId));
                        break;
                    case 4:
                        startActivity(EarningsActivity.newIntent(CoachActivity.this, mBean.coachId));
                        break;
                    case 5:
                        startActivity(CoachOrderActivity.newIntent(CoachActivity.this, mBean.coachId));
                        break;
                }
            }
        });
    }

    /**
     * The click listeners for this method are attached by CoachActivity_ViewBinding.
     */
    @OnClick({R.id.hend_img, R.id.dengji_fl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hend_img:
                startActivity(MyImgLookActivity.newIntent(this, mBean.headImgUrl));
                break;
            case R.id.dengji_fl:
                startActivity(DengjiActivity.newIntent(this, mBean.introduce));
                break;
        }
    }
}
