/*
 * Lets the user enter or edit a shipping address: receiver name, mobile number, a
 * province/city/area chosen from a three-level picker, a street address and a default flag.
 * initData reads the mode and, when a bundle is present, the existing values from the launching
 * intent. The save action validates the inputs, packs them into a map and hands them to
 * AddressPresenter, and the delete action passes the stored address id. The presenter reports back
 * through AddressListContract.View, and a successful save or delete closes the screen. Picker data
 * is read from the bundled city.json asset and parsed only on the first tap of the area field.
 */
package com.dorbeza.nongbabi.ui.setting.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract2.AddressListContract;
import com.dorbeza.nongbabi.presenter3.AddressPresenter;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.AddressListEntity;
import com.dorbeza.nongbabi.data.entity.CityEntity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.SoftKeyboardUtils;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditShippngActivity extends BaseActivity<AddressPresenter> implements AddressListContract.View {

  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.toolbar_right) TextView toolbarRight;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.parent_toolbar) CardView parentToolbar;
  @BindView(R.id.edt_name) EditText edtName;
  @BindView(R.id.edt_mobile) EditText edtMobile;
  @BindView(R.id.tv_area) TextView tvArea;
  @BindView(R.id.edt_address) EditText edtAddress;
  @BindView(R.id.tv_delete) TextView tvDelete;
  @BindView(R.id.switch_default) Switch switchDefault;

  /**
   * Read from the intent's int extra "p1", defaulting to 0. Only mode 1 adds the address id to the
   * save map, and any value other than 0 shows the delete button.
   */
  private int addressMode = 0;//0:添加 1:修改
  /**
   * province, city and area come from the intent when editing and are overwritten by each picker
   * selection. An empty province blocks saving.
   */
  private String province,city,area,addressId,receiverName,mobile,detailAddress,isDefault;

  private CityEntity cityData;
  private OptionsPickerView cityPicker;
  /**
   * These are three parallel lists for the picker. cityList.get(i) holds province i's cities, and
   * areaList.get(i).get(j) holds the areas of city j in province i, so one index triple from the
   * picker addresses all three.
   */
  private List<CityEntity.ProvinceBean> provinceList;
  private List<List<CityEntity.ProvinceBean.CityBean>> cityList;
  private List<List<List<CityEntity.ProvinceBean.CityBean.AreaBean>>> areaList;
  @Override protected int getLayoutId() {
    return R.layout.activity_edit_shippng;
  }

  @Override protected void initInject() {
    mActivityComponent.inject(this);
  }

  @Override protected void initToolbar() {
    toolbar.setNavigationIcon(R.mipmap.black_back);
    toolbarTitle.setText(R.string.edit_shippng_address);
    toolbarRight.setTextColor(Color.parseColor("#FE4D00"));
    toolbarRight.setText("保存");
    toolbarRight.setVisibility(View.VISIBLE);
  }

  @Override protected void initUI() {
    StatusBarUtils.initStatusBar(activity);
    StatusBarUtils.fitToolbar(activity,toolbar);
    if (addressMode==0){
      tvDelete.setVisibility(View.GONE);
    }else {
      tvDelete.setVisibility(View.VISIBLE);
    }
  }

  @Override protected void initData() {
    addressMode = getIntent().getIntExtra("p1",0);
    // Keys inside the bundle are p8 for the id, p1 name, p2 mobile, p3 province, p4 city, p5 area,
    // p6 street address, and p7 the default flag, where "1" means default. Without the bundle
    // every field stays empty.
    Bundle bundle = getIntent().getBundleExtra("p2");
    if (bundle!=null){
      addressId = bundle.getString("p8");
      receiverName = bundle.getString("p1");
      mobile = bundle.getString("p2");
      province = bundle.getString("p3");
      city = bundle.getString("p4");
      area = bundle.getString("p5");
      detailAddress = bundle.getString("p6");
      isDefault = bundle.getString("p7");
      edtName.setText(receiverName);
      edtMobile.setText(mobile);
      edtAddress.setText(detailAddress);
      // The area field shows the three levels on separate lines, the same format the picker
      // callback writes.
      tvArea.setText(province+"\n"+city+"\n"+area);
      if (isDefault.equals("1")){
        switchDefault.setChecked(true);
      }else {
        switchDefault.setChecked(false);
      }
    }
  }

  @OnClick({R.id.toolbar_right,R.id.tv_area,R.id.tv_delete})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Checks run in the order region, street address, name, mobile. The first empty one shows
      // its toast and returns, so at most one message appears per tap.
      case R.id.toolbar_right:
        if (TextUtils.isEmpty(province)){
          CommonUtils.showToast(activity,"请选择地区");
          return;
        }
        if (TextUtils.isEmpty(edtAddress.getText().toString())){
          CommonUtils.showToast(activity,"请输入详细地址");
          return;
        }
        if (TextUtils.isEmpty(edtName.getText().toString())){
          CommonUtils.showToast(activity,"请输入收货人姓名");
          return;
        }
        if (TextUtils.isEmpty(edtMobile.getText().toString())){
          CommonUtils.showToast(activity,"请输入手机号");
          return;
        }
        saveAddress();
        break;
      case R.id.tv_area:
        SoftKeyboardUtils.hideSoftInput(edtName,activity);
        showCityPicker();
        break;
      case R.id.tv_delete:
        mPresenter.deleteAddress(addressId);
        break;
    }
  }

  private void saveAddress() {
    Map<String,Object> map = new HashMap<>();
    map.put("name",edtName.getText().toString());
    map.put("mobile",edtMobile.getText().toString());
    map.put("province",province);
    map.put("city",city);
    map.put("area",area);
    map.put("address",edtAddress.getText().toString());
    // The switch is encoded as the string "1" or "0", the same encoding initData reads from key
    // p7.
    map.put("default",switchDefault.isChecked()?"1":"0");
    // Only mode 1 sends the existing address id. The presenter also receives the mode itself.
    if (addressMode==1){
      map.put("shoping_address_id",addressId);
    }
    mPresenter.addAddress(addressMode,map);
  }

  private void showCityPicker(){
    // The asset is parsed once and cached, and later taps reuse both cityData and the already
    // built picker.
    if (cityData==null){
      String data = CommonUtils.readAssetFile("city.json",activity);
      if (!TextUtils.isEmpty(data)){
         cityData = new Gson().fromJson(data,CityEntity.class);
      }
    }
    if (cityPicker==null){
      initCityPicker();
    }
    cityPicker.show();
  }
  private void initCityPicker() {
    // Flattens the parsed tree into the parallel lists the picker expects: the provinces as they
    // are, each province's city list, and for each city its area list. It must run after cityData
    // has been loaded.
    provinceList = cityData.province;
    cityList = new ArrayList<>();
    areaList = new ArrayList<>();
    for (CityEntity.ProvinceBean province:cityData.province){
      List<List<CityEntity.ProvinceBean.CityBean.AreaBean>> area = new ArrayList<>();
      cityList.add(province.city);
      for (CityEntity.ProvinceBean.CityBean city:province.city){
        area.add(city.area);
      }
      areaList.add(area);
    }
    cityPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Example: picking indices (1, 0, 2) takes province 1, city 0 of that province and area 2
        // of that city, and stores their names in the fields that saveAddress sends.
        province = provinceList.get(options1).name;
        city = cityList.get(options1).get(options2).name;
        area = areaList.get(options1).get(options2).get(options3).name;
        tvArea.setText(province+"\n"+city+"\n"+area);
      }
    }).build();
    cityPicker.setPicker(provinceList,cityList,areaList);
  }


  /**
   * The save and delete callbacks both close the screen once the presenter reports success.
   */
  @Override public void onAddressSaved() {
    finish();
  }

  @Override public void showAddressList(List<AddressListEntity> addressListEntityList) {
  }

  @Override public void deleteAddressSuccess(int position) {
    finish();
  }
}
