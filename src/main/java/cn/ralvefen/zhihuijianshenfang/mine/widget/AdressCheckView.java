/*
 * A form row that shows a label, an optional label icon, a content text, an arrow and a bottom
 * line, all styled from XML attributes, and that opens an address picker when tapped. The
 * constructor inflates the row layout into this view and binds the child views. It then applies
 * the attributes, falling back to resource defaults, and installs the click listener. Picking an
 * address stores the province, city and district names and ids on the view and writes the joined
 * names into the content text, where callers read them back through the getters.
 */
package cn.ralvefen.zhihuijianshenfang.mine.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.widget.SelectAddressDialog;
import cn.ralvefen.zhihuijianshenfang.utils.AddressParser;

public class AdressCheckView extends FrameLayout {

    private final Context mContext;
    @BindView(R.id.arrow)
    ImageView mArrow;
    @BindView(R.id.bottom_line)
    View mBottomLine;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.label)
    TextView mLabel;
    @BindView(R.id.label_image)
    ImageView mLabelImage;

    private String province;
    private String city;
    private String district;

    /**
     * The ids are kept as decimal strings converted from the picker's ints (11 becomes "11"). They
     * stay null until an address is picked or a setter is called.
     */
    private String provinceId;
    private String cityId;
    private String districtId;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public AdressCheckView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // With attachToRoot true, inflate returns this view itself, so the bind call below fills
        // this view's own annotated fields.
        View itemRoot = LayoutInflater.from(context).inflate(R.layout.view_address_item, this, true);
        ButterKnife.bind(itemRoot);

        int defLabelColor = ContextCompat.getColor(context, R.color.item_label_color);
        int defContentColor = ContextCompat.getColor(context, R.color.item_content_color);
        int defBottomLineColor = ContextCompat.getColor(context, R.color.item_bottom_line_color);
        float defTextSize = getResources().getDimension(R.dimen.normal_26dp);

        // The numbers passed to the getters below are positions in R.styleable.AdressCheckView.
        // Each getter returns its fallback when the attribute is absent from the XML.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdressCheckView);

        mLabel.setTextColor(typedArray.getColor(6, defLabelColor));
        mContent.setTextColor(typedArray.getColor(2, defContentColor));
        mBottomLine.setBackgroundColor(typedArray.getColor(0, defBottomLineColor));

        int defLabelImage = 0;
        int labelImageSrc = typedArray.getResourceId(7, 0);
        // A resource id of 0 means no image was given, so the image set by the layout is left in
        // place.
        if (labelImageSrc != defLabelImage) {
            mLabelImage.setImageResource(labelImageSrc);
        }

        int defArrowImage = 0;
        int arrowSrc = typedArray.getResourceId(3, 0);
        if (arrowSrc != defArrowImage) {
            mArrow.setImageResource(arrowSrc);
        }

        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX rather than
        // being read as sp and scaled a second time.
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(8, defTextSize));
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(4, defTextSize));

        // When no text attribute is present, getString returns null and the TextView shows
        // nothing.
        mLabel.setText(typedArray.getString(5));
        mContent.setText(typedArray.getString(1));

        // By default the label icon is shown only when an icon resource was supplied. For example,
        // with no icon attribute, labelImageSrc is 0, the default is false, and the icon is GONE.
        showIt(mLabelImage, typedArray.getBoolean(11, (labelImageSrc != defLabelImage)));
        showIt(mBottomLine, typedArray.getBoolean(9, true));
        showIt(mContent, typedArray.getBoolean(10, true));
        // The arrow stays hidden unless its attribute is explicitly true.
        showIt(mArrow, typedArray.getBoolean(12, false));

        // All attribute reads must finish before recycle; the TypedArray cannot be used after it.
        typedArray.recycle();
        initData();
    }

    private void initData() {

        // The click listener is on the whole row, not on a child, so a tap anywhere opens the
        // picker.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectHometownDialog();
            }
        });
    }


    /**
     * Each call builds a fresh dialog. On selection, the names are joined with no separator ("A",
     * "B", "C" give "ABC") and the int ids are stored as strings.
     */
    public void showSelectHometownDialog() {
        SelectAddressDialog dialog = new SelectAddressDialog(mContext);
        dialog.setSelectAddressListener(new SelectAddressDialog.SelectAddressListener() {
            @Override
            public void selectAddress(String provinceName, String cityName, String districtName, int provinceId, int cityId, int districtId) {
                setProvince(provinceName);
                setCity(cityName);
                setDistrict(districtName);
                setContent(provinceName + cityName + districtName);
                setProvinceId(provinceId + "");
                setCityId(cityId + "");
                setDistrictId(districtId + "");

            }
        });
        dialog.show();
        // The dialog is shown first and then filled with the province list from AddressParser.
        dialog.updateView(AddressParser.getProvinces(mContext));
    }

    private void showIt(View view, boolean show) {
        // GONE removes the view from layout, not only from sight, so the row reflows around hidden
        // parts.
        view.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLabel(CharSequence text) {
        mLabel.setText(text);
    }

    public void setLabel(int resId) {
        mLabel.setText(resId);
    }

    public void setContent(CharSequence text) {
        mContent.setText(text);
    }

    public void setContent(int resId) {
        mContent.setText(resId);
    }

    public TextView getLabel() {
        return mLabel;
    }

    public ImageView getLabelImageView() {
        return mLabelImage;
    }

    public String getLabelText() {
        return mLabel.getText().toString();
    }

    public TextView getContent() {
        return mContent;
    }

    public String getContentText() {
        return mContent.getText().toString();
    }

    public void setLabelImage(int resId) {
        mLabelImage.setImageResource(resId);
    }

    /**
     * This sets the arrow image, not anything in the content text.
     */
    public void setContentImage(int resId) {
        mArrow.setImageResource(resId);
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }
}
