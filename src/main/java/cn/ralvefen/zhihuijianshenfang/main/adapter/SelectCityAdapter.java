/*
 * Lists cities with group headers. Each row shows the city name. The index letter view appears
 * only on a row whose sort_char differs from the row before it, so cities sharing a sort_char must
 * sit next to each other in the data to get one header per group.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.City;

public class SelectCityAdapter extends BaseRecyclerAdapter<City> {

    private Context mContext;

    public SelectCityAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_select_city;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, final int position) {
        City city = getItem(position);
        TextView tv_name = holder.getText(R.id.tv_name);
        tv_name.setText(city.getName());
        // For example, sort chars A, A, B put a header on rows 0 and 2 only. Row 1 hides its
        // header with GONE, so it takes no space.
        TextView tv_index = holder.getText(R.id.tv_index);
        // show the index letter only for the first city of each letter group
        if (position == 0 || !getData().get(position - 1).getSort_char().equals(city.getSort_char())) {
            tv_index.setVisibility(View.VISIBLE);
            tv_index.setText(city.getSort_char());
        } else {
            tv_index.setVisibility(View.GONE);
        }
    }
}
