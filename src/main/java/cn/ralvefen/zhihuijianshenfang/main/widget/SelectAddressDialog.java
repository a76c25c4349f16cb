/*
 * Keeps only the province list; cities and districts are worked out again each time from the
 * wheels' current positions. updateView, fillCities and fillDistricts form one chain, so filling
 * any wheel also refills every wheel to its right. item turns an out-of-range position into null,
 * which the lookups treat as an empty list and confirm treats as nothing chosen.
 */
package cn.ralvefen.zhihuijianshenfang.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.bean.Area;
import cn.ralvefen.zhihuijianshenfang.main.bean.City;
import cn.ralvefen.zhihuijianshenfang.main.bean.Province;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bottom dialog with three wheels, province / city / district, filled by updateView. Turning a
 * wheel refills the wheels right of it. Confirm reports the three names and ids (a place without
 * districts gives "" and 0) and closes; with no data confirm only closes.
 */
public class SelectAddressDialog extends Dialog {

    private final WheelPicker mProvincePicker;
    private final WheelPicker mCityPicker;
    private final WheelPicker mDistrictPicker;
    /**
     * Starts empty, so confirm before updateView finds no province and just closes.
     */
    private List<Province> mProvinces = Collections.emptyList();
    private SelectAddressListener mListener;

    public SelectAddressDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_select_address);

        mProvincePicker = (WheelPicker) findViewById(R.id.wp_province);
        mCityPicker = (WheelPicker) findViewById(R.id.wp_city);
        mDistrictPicker = (WheelPicker) findViewById(R.id.wp_district);

        mProvincePicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // fillCities ends by calling fillDistricts, so turning the province wheel
                // refreshes both lower wheels.
                fillCities();
            }
        });
        mCityPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                fillDistricts();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirm runs before dismiss, so the listener gets the wheels' positions while
                // the dialog is still open.
                confirm();
                dismiss();
            }
        });
    }

    /**
     * Fills the wheels with these provinces, starting at the first province, city and district.
     */
    public void updateView(List<Province> provinces) {
        // A null argument is handled as no provinces, and then every wheel gets an empty list.
        mProvinces = provinces == null ? Collections.<Province>emptyList() : provinces;
        List<String> names = new ArrayList<>();
        for (Province province : mProvinces) {
            names.add(province.getName());
        }
        mProvincePicker.setData(names);
        fillCities();
    }

    private void fillCities() {
        List<String> names = new ArrayList<>();
        for (City city : cities()) {
            names.add(city.getName());
        }
        mCityPicker.setData(names);
        fillDistricts();
    }

    private void fillDistricts() {
        List<String> names = new ArrayList<>();
        for (Area area : areas()) {
            names.add(area.getName());
        }
        mDistrictPicker.setData(names);
    }

    private Province province() {
        return item(mProvinces, mProvincePicker.getCurrentItemPosition());
    }

    private List<City> cities() {
        Province province = province();
        // A missing province or a null city list both give an empty list, so the city wheel is
        // cleared instead of throwing.
        return province == null || province.getCities() == null ? Collections.<City>emptyList() : province.getCities();
    }

    private City city() {
        return item(cities(), mCityPicker.getCurrentItemPosition());
    }

    private List<Area> areas() {
        City city = city();
        return city == null || city.getArea() == null ? Collections.<Area>emptyList() : city.getArea();
    }

    /**
     * Bounds check used by every lookup; for example, position 5 in a 3-item list, or position -1,
     * gives null.
     */
    private static <T> T item(List<T> list, int position) {
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    private void confirm() {
        Province province = province();
        City city = city();
        // A province and a city are required, and so is a listener; a missing district is allowed.
        if (mListener == null || province == null || city == null) {
            return;
        }
        // With no district, the district name is sent as "" and its id as 0.
        Area area = item(areas(), mDistrictPicker.getCurrentItemPosition());
        mListener.selectAddress(province.getName(), city.getName(), area == null ? "" : area.getName(),
                province.getId(), city.getId(), area == null ? 0 : area.getId());
    }

    /**
     * Can be set any time before confirm is tapped; without it, confirm only closes the dialog.
     */
    public void setSelectAddressListener(SelectAddressListener listener) {
        mListener = listener;
    }

    public interface SelectAddressListener {
        void selectAddress(String provinceName, String cityName, String districtName, int provinceId, int cityId, int districtId);
    }
}
