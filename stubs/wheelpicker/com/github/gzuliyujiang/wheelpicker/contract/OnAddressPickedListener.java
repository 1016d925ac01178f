// Stand-in for the gzuliyujiang WheelPicker library's OnAddressPickedListener in this project:
// called by AddressPicker on "确定" (county is null when the picker shows province and city only).
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

public interface OnAddressPickedListener {
    void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county);
}
