/*
 * Builds a coach menu from plain strings. Each row shows its string as the title and an icon
 * chosen purely by its position.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;

public class CoachAdapter extends BaseRecyclerAdapter<String> {
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        holder.setText(R.id.title_tv, getItem(position));
        ImageView imageView = holder.getImage(R.id.head_img);
        // Icons are tied to positions 0 to 5, so the strings must be supplied in matching order. A
        // row at position 6 or later gets no icon set here and keeps whatever image its recycled
        // view last showed.
        switch (position) {
            case 0:
                imageView.setImageResource(R.mipmap.ic_time_coach);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.ic_course);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.ic_class_coach);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.ic_place);
                break;
            case 4:
                imageView.setImageResource(R.mipmap.ic_income);
                break;
            case 5:
                imageView.setImageResource(R.mipmap.ic_order2);
                break;
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_coach;
    }
}
