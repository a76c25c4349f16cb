/*
 * Shows the signed-in user's profile header together with a paged list of their posts. onCreate
 * sets up the title bar, the list and the refresh layout, and then requests the profile once; a
 * successful response stores mData and fills the header through initView. Posts are loaded through
 * getData, which sets page (1 on refresh, incremented on load-more) before queryMyDynamic asks for
 * 20 items of that page. Page 1 replaces the adapter content and later pages append to it.
 * Returning with OK from the edit screen reloads the profile and passes OK back to this activity's
 * caller.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.AssociationActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.FansAttendListActivity;
import cn.ralvefen.zhihuijianshenfang.found.activity.MemberDynamicDetailsActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.MyImgLookActivity;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.adapter.MomentsAdapter;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyCenterBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyDynamicBean;
import cn.ralvefen.zhihuijianshenfang.mine.widget.CommonNumberView;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class MyInfoActivity extends BaseActivity {
    /**
     * Request code for the image preview; onActivityResult only acts on code 1000.
     */
    private static final int REQUEST_CODE_PREVIEW = 10001;
    public MomentsAdapter mMomentsAdapter;
    /**
     * The page sent with each posts request; getData sets it immediately before every call to
     * queryMyDynamic.
     */
    public int page;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.number_follow)
    CommonNumberView mNumberFollow;
    @BindView(R.id.number_fans)
    CommonNumberView mNumberFans;
    @BindView(R.id.number_community)
    CommonNumberView mNumberCommunity;
    @BindView(R.id.etv_signature)
    ExpandableTextView mEtvSignature;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_moments_count)
    TextView mTvMomentsCount;
    @BindView(R.id.rv_moments)
    RecyclerView mRvMoments;
    /**
     * The profile from the latest successful initData; it is replaced each time the profile
     * reloads, for example after the edit screen returns OK.
     */
    public MyCenterBean.DataBean mData;

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initRecyclerView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every time the screen is shown, a refresh starts and reloads page 1 of the posts; on
        // first open this comes in addition to the refresh started in initRefresh.
        mRefreshLayout.startRefresh();
    }

    private void initData() {
        MineHttp.get().queryMyCentre(new Bean01Callback<MyCenterBean>() {
            @Override
            public void onSuccess(MyCenterBean myCenterBean) {
                // mData stays null until this succeeds, and the title-bar and avatar click
                // handlers do nothing while it is null.
                mData = myCenterBean.data;
                initView(myCenterBean.data);
            }

            @Override
            public void onFailure(String message, Throwable throwable) {
                showToast(message);
            }
        });
    }

    private void queryMyDynamic() {
        // Trace: after a refresh and two load-mores page is 3, so page 3 is requested with a size
        // of 20.
        MineHttp.get().queryMyDynamic(page, 20, new Bean01Callback<MyDynamicBean>() {
            @Override
            public void onSuccess(MyDynamicBean myDynamicBean) {
                // Page 1 replaces the list and closes the refresh indicator. A later page appends
                // its items, or shows the no-more-data text if it is empty, and closes the
                // load-more indicator in both cases.
                if (page == 1) {
                    mMomentsAdapter.setNewData(myDynamicBean.data.list);
                    mRefreshLayout.finishRefreshing();
                } else {
                    // page is not rolled back when a later page comes back empty; if page 3 is
                    // empty, the next load-more requests page 4.
                    if (myDynamicBean.data.list == null || myDynamicBean.data.list.size() == 0) {
                        showOneToast(R.string.meiyougengduoshuju);
                    } else {
                        mMomentsAdapter.appendData(myDynamicBean.data.list);
                    }
                    mRefreshLayout.finishLoadmore();
                }
                // The post count label is updated from totalCount on every successful response,
                // whether it was the first page or a later one.
                mTvMomentsCount.setText(getString(R.string.dongtai_, myDynamicBean.data.totalCount));
            }

            @Override
            public void onFailure(String message, Throwable throwable) {
                // Both indicators are closed because this callback has no record of whether a
                // refresh or a load-more was running.
                showToast(message);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
        });
    }

    private void initTitleBar() {
        mTitlebar.leftExit(this);
        mTitlebar.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData == null) return;
                startActivity(MyQrActivity.getNewIntent(getActivity(), mData.qrCode, mData.nickname, mData.headImgUrl, mData.sex, mData.level));
            }
        });
    }

    private void initRecyclerView() {
        mMomentsAdapter = new MomentsAdapter(this);
        mMomentsAdapter.setOnClickChildListener(new MomentsAdapter.OnClickChildListener() {
            @Override
            public void onClickPhoto(List<ImageItem> imageItems, int position) {
                imagePreview(imageItems, position);
            }
        });
        mMomentsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int itemPosition) {
                Intent intent = new Intent(getActivity(), MemberDynamicDetailsActivity.class);
                // Both extras are read from the adapter item at the clicked position.
                intent.putExtra("dynamicId", mMomentsAdapter.getItem(itemPosition).dynamicId);
                intent.putExtra("publishId", mMomentsAdapter.getItem(itemPosition).publishId);
                startActivity(intent);
            }
        });
        mRvMoments.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvMoments.setNestedScrollingEnabled(false);
        mRvMoments.setAdapter(mMomentsAdapter);
        EmptyRecyclerView.bind(mRvMoments, mEmptyView);
        // initRefresh comes last because the refresh it starts calls getData, which uses the
        // adapter built above.
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.color_EF611E);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getData(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData(false);
            }
        });
        mRefreshLayout.startRefresh();
    }

    public void getData(boolean isRefresh) {
        // Trace: a refresh sets page to 1, and the load-more that follows raises it to 2 before
        // the request is sent.
        if (isRefresh) page = 1;
        else page++;
        queryMyDynamic();
    }

    public void initView(MyCenterBean.DataBean myCenterBean) {
        mTvNickname.setText(myCenterBean.nickname);
        // A sex value of "2" selects the female placeholder and icon; any other value selects the
        // male ones.
        if (myCenterBean.sex.equals("2")) {
            Glide.with(this).load(myCenterBean.headImgUrl).apply(new RequestOptions().placeholder(R.mipmap.image_female_head)).into(mIvAvatar);
            mIvSex.setBackgroundResource(R.mipmap.ic_female);
        } else {
            Glide.with(this).load(myCenterBean.headImgUrl).apply(new RequestOptions().placeholder(R.mipmap.image_male_head)).into(mIvAvatar);
            mIvSex.setBackgroundResource(R.mipmap.ic_male);
        }
        mTvLevel.setText(myCenterBean.level);
        // The three counts are turned into text with String.valueOf before they are shown.
        mNumberFollow.setNumber(String.valueOf(myCenterBean.attentions));
        mNumberFans.setNumber(String.valueOf(myCenterBean.fans));
        mNumberCommunity.setNumber(String.valueOf(myCenterBean.groups));
        // A null or empty signature shows fixed placeholder text.
        if (TextUtils.isEmpty(myCenterBean.userSign)) {
            mEtvSignature.setText("这个人很懒，没有留下任何签名...");
        } else {
            mEtvSignature.setText(myCenterBean.userSign);
        }
    }

    @OnClick({R.id.number_follow, R.id.number_fans, R.id.number_community, R.id.bt_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.number_follow:
                Intent intent = new Intent(getActivity(), FansAttendListActivity.class);
                // type 2 opens the follow list and type 1 the fans list; the stored user id must
                // be a decimal integer string, because Integer.valueOf parses it.
                intent.putExtra("type", 2);
                intent.putExtra("UserId", Integer.valueOf(UserHelper.get().getId()));
                startActivity(intent);
                break;
            case R.id.number_fans:
                Intent i = new Intent(getActivity(), FansAttendListActivity.class);
                i.putExtra("type", 1);
                i.putExtra("UserId", Integer.valueOf(UserHelper.get().getId()));
                startActivity(i);
                break;
            case R.id.number_community:
                //我的聚体
                Intent intent1 = new Intent(getActivity(), AssociationActivity.class);
                intent1.putExtra("UserId", Integer.valueOf(UserHelper.get().getId()));
                startActivity(intent1);
                break;
            case R.id.bt_modify:
                //修改
                startActivityForResult(PersonalDataActivity.class, 1000);
                break;
        }
    }

    public void imagePreview(List<ImageItem> imageItems, int position) {
        Intent intent2 = new Intent(getActivity(), MyImagePreviewDelActivity.class);
        // The cast needs the adapter to pass an ArrayList; any other List type would throw
        // ClassCastException.
        ArrayList<ImageItem> previewItems = (ArrayList<ImageItem>) imageItems;
        intent2.putExtra("extra_image_items", previewItems);// 设置需要预览的图像
        intent2.putExtra("selected_image_position", position);// 设置默认选中的图像的位置
        intent2.putExtra("extra_from_items", true);
        startActivityForResult(intent2, REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // After a successful edit, this activity reports OK to its own caller and reloads the
            // profile header; the post list is reloaded by the refresh in onResume.
            setResult(RESULT_OK);
            initData();
        }
    }

    @OnClick(R.id.iv_avatar)
    public void onClick() {
        if (mData == null) return;
        startActivity(MyImgLookActivity.newIntent(this, mData.headImgUrl));
    }
}
