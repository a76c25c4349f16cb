/*
 * Topic picker. It loads topics through FoundHttp into a vertical list whose adapter tracks the
 * selections. Leaving by the title bar's left button or by system back returns result code TOPIC
 * with three extras: "topicJson" is the Gson JSON of getSelectAllList, "topicId" comes from
 * getAllId, and "allName" comes from getAllName. Both exit paths build the same intent, so they
 * must change together. A failed load toasts the server message.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.found.FoundHttp;
import cn.ralvefen.zhihuijianshenfang.found.adapter.SelectTopicAdapter;
import cn.ralvefen.zhihuijianshenfang.found.bean.SelectTopicBean;

import com.google.gson.Gson;

import java.util.ArrayList;

public class SelectTopicActivity extends BaseActivity {
    @BindView(R.id.tb_select_topic)
    TitleBar mTbSelectTopic;
    @BindView(R.id.rv_select_topic)
    RecyclerView mRvSelectTopic;

    public SelectTopicAdapter mAdapter;
    private ArrayList<SelectTopicBean> mBeans;
    /**
     * Passed to setResult as the result code; callers match on 10001.
     */
    public int TOPIC = 10001;


    @Override
    public int getLayoutID() {
        return R.layout.activity_select_topic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTbSelectTopic.leftExit(this);
        initRecyclerView();
        initData();
        initTitleBar();
    }

    private void initTitleBar() {
        mTbSelectTopic.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择的话题
                String s = new Gson().toJson(mAdapter.getSelectAllList());
                // Serializing the selected list to JSON lets the whole selection travel in a
                // single String extra next to the joined ids and names.
                Intent intent = new Intent();
                intent.putExtra("topicJson", s);
                intent.putExtra("topicId", mAdapter.getAllId());
                intent.putExtra("allName", mAdapter.getAllName());
                setResult(TOPIC, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        String s = new Gson().toJson(mAdapter.getSelectAllList());
        Intent intent = new Intent();
        intent.putExtra("topicJson", s);
        intent.putExtra("topicId", mAdapter.getAllId());
        intent.putExtra("allName", mAdapter.getAllName());
        setResult(TOPIC, intent);
        // The result is set before super.onBackPressed finishes the activity; set later, it would
        // be lost.
        super.onBackPressed();
    }

    private void initData() {
        FoundHttp.get().getTopicList(new Bean01Callback<SelectTopicBean>() {
            @Override
            public void onSuccess(SelectTopicBean bean) {
                mAdapter.setNewData(bean.data);
            }

            @Override
            public void onFailure(String message, Throwable e) {
                // Unlike the shop picker, a load failure is reported to the user.
                showOneToast(message);
            }
        });
    }

    private void initRecyclerView() {
        mRvSelectTopic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SelectTopicAdapter();
        mRvSelectTopic.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {

            }
        });
    }
}
