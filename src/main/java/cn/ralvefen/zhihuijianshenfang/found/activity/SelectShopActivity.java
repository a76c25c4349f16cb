/*
 * Shop group picker. It loads the group list through FoundHttp into a vertical list. Leaving by
 * the title bar's left button or by system back returns result code SHOP with "shopId" and
 * "shopName" extras. When the adapter's isFrist is true, both extras come from the item at
 * getSelectedData; otherwise both are empty strings. The two exit paths build the same intent, so
 * a change to the result must be made in both places.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.found.FoundHttp;
import cn.ralvefen.zhihuijianshenfang.found.adapter.SelectShopAdapter;
import cn.ralvefen.zhihuijianshenfang.found.bean.SelectShopBean;

import java.util.ArrayList;

public class SelectShopActivity extends BaseActivity {
    @BindView(R.id.tb_select_shop)
    TitleBar mTbSelectShop;
    @BindView(R.id.rv_select_shop)
    RecyclerView mRvSelectShop;

    public SelectShopAdapter mAdapter;
    private ArrayList<SelectShopBean> mBeans;
    /**
     * Passed to setResult as the result code, so the caller has to compare the returned resultCode
     * with 10002.
     */
    public int SHOP = 10002;

    @Override
    public int getLayoutID() {
        return R.layout.activity_select_shop;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initTitleBar runs after this, so the listener it sets on the left button is installed
        // last.
        mTbSelectShop.leftExit(this);

        initRecyclerView();
        initData();
        initTitleBar();

    }

    private void initTitleBar() {
        mTbSelectShop.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectedData = mAdapter.getSelectedData();
                Intent intent = new Intent();
                // isFrist decides whether a shop is returned. getItem is called only in this
                // branch, so no position is read when it is false.
                if (mAdapter.isFrist()){

                    intent.putExtra("shopId", mAdapter.getItem(selectedData).storeGroupId);
                    intent.putExtra("shopName", mAdapter.getItem(selectedData).groupName);
                }  else {
                    intent.putExtra("shopId","");
                    intent.putExtra("shopName", "");

                }
                // The result is set before finish so it reaches the caller.
                setResult(SHOP,intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        int selectedData = mAdapter.getSelectedData();
        Intent intent = new Intent();
        if (mAdapter.isFrist()){

            intent.putExtra("shopId", mAdapter.getItem(selectedData).storeGroupId);
            intent.putExtra("shopName", mAdapter.getItem(selectedData).groupName);
        }  else {
            intent.putExtra("shopId","");
            intent.putExtra("shopName", "");

        }
        setResult(SHOP,intent);
        // setResult must come before super.onBackPressed, because that call finishes the activity
        // and a result set afterwards would not be delivered.
        super.onBackPressed();
    }

    private void initData() {
        FoundHttp.get().getGroupList(new Bean01Callback<SelectShopBean>() {
            @Override
            public void onSuccess(SelectShopBean bean) {
                mAdapter.setNewData(bean.data);
            }

            // A failed load is silent and leaves the list empty.
            @Override
            public void onFailure(String message, Throwable e) {

            }
        });
    }

    private void initRecyclerView() {
        mRvSelectShop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SelectShopAdapter();
        mRvSelectShop.setAdapter(mAdapter);
    }
}
