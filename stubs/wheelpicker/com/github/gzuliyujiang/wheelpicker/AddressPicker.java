// Stand-in for the gzuliyujiang WheelPicker library's AddressPicker in this project: a bottom
// dialog with linked province / city / county wheels built from a JSON file in the app's assets
// (parsed by AddressJsonParser). Address mode 1 shows province and city only; any other mode shows
// all three wheels. "确定" reports the selection to the OnAddressPickedListener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class AddressPicker extends Dialog {
    private static final int MODE_PROVINCE_CITY = 1;

    private final LinkageWheelLayout wheelLayout;
    private final TextView titleView;
    private String assetFileName;
    private int mode;
    private AddressJsonParser parser = new AddressJsonParser.Builder().build();
    private String defaultProvince;
    private String defaultCity;
    private String defaultCounty;
    private OnAddressPickedListener listener;
    private List<ProvinceEntity> provinces;

    public AddressPicker(Activity activity) {
        super(activity);
        wheelLayout = new LinkageWheelLayout(activity);
        titleView = PickerFrame.install(this, wheelLayout, this::confirm);
        wheelLayout.getFirstWheelView().setOnValueChangedListener((p, o, n) -> {
            fillCities(null);
            wheelLayout.notifyLinkageSelected();
        });
        wheelLayout.getSecondWheelView().setOnValueChangedListener((p, o, n) -> {
            fillCounties(null);
            wheelLayout.notifyLinkageSelected();
        });
        wheelLayout.getThirdWheelView().setOnValueChangedListener((p, o, n) -> wheelLayout.notifyLinkageSelected());
    }

    public void setAddressMode(String assetFileName, int mode, AddressJsonParser parser) {
        this.assetFileName = assetFileName;
        this.mode = mode;
        if (parser != null) {
            this.parser = parser;
        }
        provinces = null;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** Initial selection, matched against names or codes; empty strings select the first item. */
    public void setDefaultValue(String province, String city, String county) {
        defaultProvince = province;
        defaultCity = city;
        defaultCounty = county;
        provinces = null;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    public LinkageWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public WheelView getFirstWheelView() {
        return wheelLayout.getFirstWheelView();
    }

    public WheelView getSecondWheelView() {
        return wheelLayout.getSecondWheelView();
    }

    @Override
    public void show() {
        if (provinces == null) {
            provinces = load();
            // Only mode 1 changes the wheels here; in the library mode 2 means city and county and
            // hides the province wheel, which this stub never does.
            wheelLayout.getThirdWheelView().setVisibility(mode == MODE_PROVINCE_CITY ? View.GONE : View.VISIBLE);
            int index = 0;
            for (int i = 0; i < provinces.size(); i++) {
                if (matches(defaultProvince, provinces.get(i).getName(), provinces.get(i).getCode())) {
                    index = i;
                    break;
                }
            }
            getFirstWheelView().setData(provinces, index);
            fillCities(defaultCity);
        }
        super.show();
    }

    private List<ProvinceEntity> load() {
        if (assetFileName == null) {
            return Collections.emptyList();
        }
        try (InputStream in = getContext().getAssets().open(assetFileName)) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            return parser.parseData(new String(buf.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | org.json.JSONException e) {
            Log.e("AddressPicker", "cannot read address data " + assetFileName, e);
            return Collections.emptyList();
        }
    }

    private void fillCities(String wanted) {
        ProvinceEntity province = (ProvinceEntity) getFirstWheelView().getCurrentItem();
        List<CityEntity> cities = province == null ? Collections.emptyList() : province.getCityList();
        int index = 0;
        for (int i = 0; wanted != null && i < cities.size(); i++) {
            if (matches(wanted, cities.get(i).getName(), cities.get(i).getCode())) {
                index = i;
                break;
            }
        }
        getSecondWheelView().setData(cities, index);
        fillCounties(wanted == null ? null : defaultCounty);
    }

    private void fillCounties(String wanted) {
        CityEntity city = (CityEntity) getSecondWheelView().getCurrentItem();
        List<CountyEntity> counties = city == null ? Collections.emptyList() : city.getCountyList();
        int index = 0;
        for (int i = 0; wanted != null && i < counties.size(); i++) {
            if (matches(wanted, counties.get(i).getName(), counties.get(i).getCode())) {
                index = i;
                break;
            }
        }
        wheelLayout.getThirdWheelView().setData(counties, index);
    }

    private static boolean matches(String wanted, String name, String code) {
        return wanted != null && !wanted.isEmpty() && (wanted.equals(name) || wanted.equals(code));
    }

    private void confirm() {
        ProvinceEntity province = (ProvinceEntity) getFirstWheelView().getCurrentItem();
        CityEntity city = (CityEntity) getSecondWheelView().getCurrentItem();
        if (listener == null || province == null || city == null) {
            return; // nothing loaded to pick from
        }
        CountyEntity county = mode == MODE_PROVINCE_CITY ? null
                : (CountyEntity) wheelLayout.getThirdWheelView().getCurrentItem();
        listener.onAddressPicked(province, city, county);
    }
}
