/*
 * Shows every city of every province in one list, sorted by the first letter of each name's
 * pinyin, with a letter side bar that jumps to the first city under the tapped letter. Tapping a
 * city returns it to the caller as an activity result under RESULT_BEAN and closes the screen.
 * onCreate builds the adapter before loading the data. The sorted list in mSortCities feeds the
 * adapter, and the side bar listener also scans it.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.adapter.SelectCityAdapter;
import cn.ralvefen.zhihuijianshenfang.main.bean.City;
import cn.ralvefen.zhihuijianshenfang.main.bean.Province;
import cn.ralvefen.zhihuijianshenfang.utils.AddressParser;
import cn.ralvefen.zhihuijianshenfang.utils.CharacterParser;
import cn.ralvefen.zhihuijianshenfang.utils.SortPinYinToLetter;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.gjiazhe.wavesidebar.WaveSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectCityActivity extends BaseActivity {

    /**
     * Extra key under which the chosen City is returned in the result intent.
     */
    public static final String RESULT_BEAN = "result_bean";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.side_bar)
    WaveSideBar mSideBar;
    @BindView(R.id.tv_current_city)
    TextView mTvCurrentCity;

    public SelectCityAdapter mSelectCityAdapter;
    /**
     * Sorted list handed to the adapter; the side bar scans it and uses the index it finds as the
     * scroll position.
     */
    public List<City> mSortCities;

    @Override
    public int getLayoutID() {
        return R.layout.activity_select_city;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because initData passes the sorted list to the
        // adapter that initView creates.
        initView();
        initData();
        setView();
    }

    private void setView() {
        mTitleBar.leftExit(this);
        // The current city comes from the shared user helper; only the label is prefixed here.
        mTvCurrentCity.setText("当前城市：" + UserHelper.get().getCurrentCity());
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSelectCityAdapter = new SelectCityAdapter(this);
        mRecyclerView.setAdapter(mSelectCityAdapter);
        mSelectCityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                Intent intent = new Intent();
                // The tapped row's City becomes the result extra, which the caller reads back with
                // RESULT_BEAN after RESULT_OK.
                intent.putExtra(RESULT_BEAN, mSelectCityAdapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initData() {
        // Parsing and sorting run synchronously inside this call, so the dialog is shown and
        // dismissed within the same pass.
        showWaitingDialog("加载中", true);
        List<City> cities = new ArrayList<>();
        List<Province> data = AddressParser.getProvinces(this);
        for (Province province : data) {
            // Cities are flattened province by province before sorting, so the final order does
            // not keep cities grouped by province.
            cities.addAll(province.getCities());
        }
        mSortCities = sortContacts(cities);
        dismissWaitingDialog();
        mSelectCityAdapter.setNewData(mSortCities);

        initSideBar();
    }

    private void initSideBar() {
        mSideBar.setIndexItems("A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z", "#");//自定义与设置索引条目

        //设置触摸监听
        mSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String indexItem) {
                //滚动到第一个以该字母开头的城市
                for (int i = 0; i < mSortCities.size(); i++) {
                    // Linear scan: the first match is the top of that letter's block because the
                    // list is already sorted, and a letter with no city leaves the list where it
                    // is.
                    if (mSortCities.get(i).getSort_char().equals(indexItem)) {
                        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }


    /**
     * 为城市设置首字母并按首字母排序
     */
    private List<City> sortContacts(List<City> contact) {

        // No copy is made: the caller's list is tagged and sorted in place, and the same object is
        // returned.
        List<City> data = contact;

        CharacterParser characterParser = CharacterParser.getInstance();
        characterParser.setContext(getActivity());

        for (City city : data) {
            // Sort_char is written for each city before sorting, because the comparator reads it
            // through getSort_char().
            city.Sort_char = SortPinYinToLetter.pinYinToLetter(characterParser, city.getName());
        }

        //使用Collections的sort方法进行排序
        Collections.sort(data, new PinyinComparator());

        return data;
    }

    //按拼音首字母排序
    private class PinyinComparator implements Comparator<City> {

        @Override
        public int compare(City o1, City o2) {
            // '@' on the left or '#' on the right returns -1, '#' on the left or '@' on the right
            // returns 1, and any other pair falls back to string order. For example, 'A' against
            // '#' gives -1, so '#' cities go after letters, while 'B' against 'C' gives a negative
            // compareTo result.
            if (o1.getSort_char().equals("@")
                || o2.getSort_char().equals("#")) {
                return -1;
            } else if (o1.getSort_char().equals("#")
                || o2.getSort_char().equals("@")) {
                return 1;
            } else {
                return o1.getSort_char().compareTo(o2.getSort_char());
            }
        }
    }

}
