/*
 * Binds a list of function titles to rows and pairs each title with an icon chosen by the row's
 * index, not by the title text.
 */
package cn.ralvefen.zhihuijianshenfang.main.adapter;

import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;

public class MainFunctionAdapter extends BaseRecyclerAdapter<String> {


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_main_function;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        String s = getItem(position);
        holder.setText(R.id.head_tv, s);
        ImageView img = holder.getImage(R.id.head_img);
        // Icons are tied to positions 0 to 4, so the title list must be in the same order. For a
        // position above 4 no icon is set, and a recycled view keeps the image it showed before.
        switch (position) {
            case 0:
                img.setImageResource(R.mipmap.ic_card);
                break;
            case 1:
                img.setImageResource(R.mipmap.ic_flah);
                break;
            case 2:
                img.setImageResource(R.mipmap.ic_guide);
                break;
            case 3:
                img.setImageResource(R.mipmap.ic_train);
                break;
            case 4:
                img.setImageResource(R.mipmap.ic_coach_home);
                break;
            default:
                break;
        }
    }
}
