/*
 * Binds posture-assessment rows, each holding two named readings in centimetres and their
 * difference. The two readings come straight from a PostureAssessmentbtBean; the third column is
 * derived here.
 */
package cn.ralvefen.zhihuijianshenfang.sports.adapter;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.sports.bean.PostureAssessmentbtBean;

import java.text.DecimalFormat;

public class PostureAssessmentAdapter extends BaseRecyclerAdapter<PostureAssessmentbtBean> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_posture_assessment;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        PostureAssessmentbtBean data = getItem(position);

        holder.setText(R.id.title_tv, data.name);

        // Raw double values are shown with Double's default text, so 3.25 shows as "3.25cm".
        holder.setText(R.id.lift_value_tv, data.liftValue+"cm");
        holder.setText(R.id.lift_name_tv, data.liftName);

        holder.setText(R.id.centen_name_tv, data.centenName);
        holder.setText(R.id.centen_value_tv, data.centenValue+"cm");

        // The "0.0" pattern keeps one decimal with DecimalFormat's default half-even rounding. For
        // liftValue 3.25 and centenValue 1.0, the difference 2.25 shows as "2.2cm". A negative
        // difference keeps its minus sign.
        DecimalFormat decimalFormat=new DecimalFormat("0.0");
        String value=decimalFormat.format(data.liftValue-data.centenValue);
        holder.setText(R.id.right_value_tv, value+"cm");
    }
}
