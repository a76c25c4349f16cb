/*
 * Image picker grid that shows locally built ImageBean entries in two columns, with an empty view
 * and a pull-to-refresh layout. initData fills mBeans with three entries that share one image
 * address. initRecyclerView then sets up the grid and starts a refresh. A refresh resets page to 1
 * and replaces the adapter data with mBeans; each load-more appends the same mBeans again.
 * initData must run first, because the refresh started at the end of setup calls getData, which
 * reads mBeans.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.found.adapter.ImageAdapter;
import cn.ralvefen.zhihuijianshenfang.found.bean.ImageBean;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;

public class SelectImageActivity extends BaseActivity {
    @BindView(R.id.tb_select_image)
    TitleBar mTbSelectImage;
    @BindView(R.id.rv_select_image)
    RecyclerView mRvSelectImage;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    public ImageAdapter mAdapter;

    /**
     * Next page to load. 0 until the first refresh sets it to 1; 1 means "replace", any higher
     * value means "append".
     */
    public int page;
    /**
     * Built once in initData and handed to the adapter for every page.
     */
    private ArrayList<ImageBean> mBeans;

    @Override
    public int getLayoutID() {
        return R.layout.activity_select_image;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initRecyclerView();
    }

    private void initData() {
        mBeans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ImageBean bean = new ImageBean();
            bean.setImage("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=3323017670,3063552351&fm=27&gp=0.jpg");
            mBeans.add(bean);
        }
    }

    private void initRecyclerView() {
        mRvSelectImage.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new ImageAdapter(getActivity());
        mRvSelectImage.setAdapter(mAdapter);

        EmptyRecyclerView.bind(mRvSelectImage, mEmptyView);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // The item click only calls getSelectedData on the adapter.
                mAdapter.getSelectedData();
            }
        });
        initRefresh();
    }

    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(getActivity());
        header.setColorSchemeResources(R.color.color_EF611E);
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        // Starting a refresh right away runs onRefresh, which sets page to 1 and loads the first
        // page without any gesture from the user.
        mRefreshLayout.startRefresh();
    }

    public void getData() {
        // Trace: the first refresh sets the 3 items and moves page to 2; a load-more then appends
        // 3 more, giving 6 items, and moves page to 3. If mBeans were empty, page would stay 1, so
        // every later load-more would replace the data instead of appending.
        if (page == 1) {
            mAdapter.setNewData(mBeans);
            if (mBeans != null && mBeans.size() != 0)
                page++;
            // Both indicators are stopped because page 1 can be reached from a refresh or from a
            // load-more after an empty first page.
            mRefreshLayout.finishRefreshing();
            mRefreshLayout.finishLoadmore();
        } else {
            if (mBeans != null && mBeans.size() != 0) {
                mAdapter.appendData(mBeans);
                page++;
            } else {
                // On an empty list it shows a toast from a string resource and keeps page
                // unchanged, so the next load-more asks for the same page.
                showOneToast(ResUtil.getString(R.string.meiyougengduoshuju));
            }
            mRefreshLayout.finishLoadmore();
        }
    }
}
