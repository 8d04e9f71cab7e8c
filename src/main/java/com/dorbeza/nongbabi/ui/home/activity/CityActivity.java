/*
 * City picker. initData loads province, city and county names from CityDataProvider and builds a
 * pinyin-sorted city list plus a fixed list of hot cities. initUI shows them in a list with a
 * letter side bar and a search box, then starts AMap location to fill the current-place label.
 * Picking a city from the list, the hot grid or the located label returns its name with result
 * code 100, starts an asynchronous geocode and closes the screen after 500 ms; list and grid picks
 * are also saved to CityPrefs. When the geocode answers, onGeocodeSearched posts a LocationEvent
 * with the chosen name and coordinates on EventBus.
 */
package com.dorbeza.nongbabi.ui.home.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.event.LocationEvent;
import com.dorbeza.nongbabi.ui.city.adapter.CityListAdapter;
import com.dorbeza.nongbabi.ui.city.adapter.HotCityAdapter;
import com.dorbeza.nongbabi.ui.city.bean.CityInfo;
import com.dorbeza.nongbabi.ui.city.bean.CityItem;
import com.dorbeza.nongbabi.ui.city.data.CityDataProvider;
import com.dorbeza.nongbabi.ui.city.utils.CityPrefs;
import com.dorbeza.nongbabi.ui.city.utils.CityUtils;
import com.dorbeza.nongbabi.ui.city.utils.ClearEditText;
import com.dorbeza.nongbabi.ui.city.utils.PinyinComparator;
import com.dorbeza.nongbabi.ui.city.widget.SideBar;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Only one dialog is kept at a time: showProgress dismisses the previous one before showing a
     * new one.
     */
    public ProgressDialog progressDialog;
    /**
     * Created in initUI; it answers through this activity's onGeocodeSearched and
     * onRegeocodeSearched.
     */
    GeocodeSearch geocodeSearch;

    @Override
    protected void initToolbar() {
        StatusBarUtils.initStatusBar(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected void initUI() {
        // The hot-city grid sits in a header added to the list, which shifts every list position
        // by one; the list's item click handler subtracts that one.
        View headView = View.inflate(this, R.layout.head_city_list, null);
        hotGrid = (GridView) headView.findViewById(R.id.gridview_hot);
        // hotCities and sortedCities are built in initData, so that must have run before initUI.
        hotAdapter = new HotCityAdapter(this, hotCities);
        hotGrid.setAdapter(hotAdapter);
        // A transparent selector (color 0), so a tapped grid cell shows no highlight.
        hotGrid.setSelector(new ColorDrawable(0));
        sideBar.setTextView(dialog);

        sortListView.addHeaderView(headView);
        sortAdapter = new CityListAdapter(this, sortedCities);
        sortListView.setAdapter(sortAdapter);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The listeners use hotGrid and sortAdapter, so they are attached only after both exist.
        initListeners();
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Locating starts at once with no progress dialog; only a tap on tv_dingwei shows one.
        startLocation();
    }

    @Override
    protected void initData() {
        // Levels 1, 2 and 3 are read into the province, city and county lists.
        provinceList = CityDataProvider.getByLevel(1);
        cityList = CityDataProvider.getByLevel(2);
        countyList = CityDataProvider.getByLevel(3);
        provinceNames = new ArrayList<>();
        for (CityInfo info : provinceList) {
            provinceNames.add(info.getName().trim());
        }
        // These seven names are taken out of provinceNames and added to cityNames below, so typing
        // one of them in the search box takes the city branch of filterCities, not the province
        // branch.
        provinceNames.remove("北京");
        provinceNames.remove("天津");
        provinceNames.remove("上海");
        provinceNames.remove("重庆");
        provinceNames.remove("香港");
        provinceNames.remove("澳门");
        provinceNames.remove("台湾");
        cityNames = new ArrayList<>();
        for (CityInfo info : cityList) {
            cityNames.add(info.getName().trim());
        }
        cityNames.add("北京");
        cityNames.add("天津");
        cityNames.add("上海");
        cityNames.add("重庆");
        cityNames.add("香港");
        cityNames.add("澳门");
        cityNames.add("台湾");
        countyNames = new ArrayList<>();
        for (CityInfo info : countyList) {
            countyNames.add(info.getName().trim());
        }
        hotCities = new ArrayList<>();
        // The grid shows these seven entries in this order, and a grid position indexes this list
        // directly.
        hotCities.add(new CityInfo(1029, 1021, "桐庐", "T"));
        hotCities.add(new CityInfo(1035, 1021, "临安", "L"));
        hotCities.add(new CityInfo(1030, 1021, "淳安", "C"));
        hotCities.add(new CityInfo(1120, 1020, "丽水", "L"));
        hotCities.add(new CityInfo(1075, 1071, "安吉", "A"));
        hotCities.add(new CityInfo(1100, 1095, "开化", "K"));
        hotCities.add(new CityInfo(1090, 1084, "磐安", "P"));

        pinyinComparator = new PinyinComparator();
        // Only level-2 cities go into the main sorted list; counties show up only through a
        // search.
        sortedCities = buildSortList(cityList);
        Collections.sort(sortedCities, pinyinComparator);
    }


    private void initListeners() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                CityUtils.hideSoftInput(CityActivity.this);
                // A result of -1 leaves the list where it is.
                int position = sortAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1 skips the header view: tapping the first city gives position 1,
                // which is adapter item 0.
                String cityName = ((CityItem) sortAdapter.getItem(position - 1)).getName();
                if (cityName != null && cityName.length() > 0) {
                    CityUtils.hideSoftInput(CityActivity.this);
                    CityPrefs.saveCity(CityActivity.this, cityName);
                    // The geocode is asynchronous, and selectedCity is set just after it starts;
                    // onGeocodeSearched reads it when the answer arrives.
                    geocodeCity(cityName);
                    selectedCity = cityName;
                    Intent data = new Intent();
                    data.putExtra("cityName", cityName);
                    // The caller receives result code 100 with the name in the cityName extra.
                    setResult(100, data);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                }
            }
        });

        clearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the text refilters the list from scratch.
                filterCities(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        hotGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions map straight onto hotCities, with no header offset as in the
                // list.
                String cityName = hotCities.get(position).getName();
                if (cityName != null && cityName.length() > 0) {
                    CityUtils.hideSoftInput(CityActivity.this);
                    CityPrefs.saveCity(CityActivity.this, cityName);
                    geocodeCity(cityName);
                    selectedCity = cityName;
                    Intent data = new Intent();
                    data.putExtra("cityName", cityName);
                    setResult(100, data);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                }
            }
        });
    }

    /**
     * Copies only name and pinyin into each CityItem and keeps the source order; callers do the
     * sorting.
     */
    private List<CityItem> buildSortList(List<CityInfo> sourceList) {
        List<CityItem> dateList = new ArrayList<>();
        for (int i = 0; i < sourceList.size(); i++) {
            CityItem cityItem = new CityItem();
            String name = sourceList.get(i).getName();
            String pinyin = sourceList.get(i).getPinyin();
            cityItem.setName(name);
            cityItem.setPinyin(pinyin);
            dateList.add(cityItem);
        }
        return dateList;
    }

    public void showProgress(String msg, boolean cancelable) {
        dismissProgress();
        // Indeterminate dialog with an empty title; cancelable decides whether the user can
        // dismiss it with back.
        progressDialog = ProgressDialog.show(this, "", msg, true, cancelable);
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Empty text shows the full sorted list. A province name shows the children of every province
     * whose name starts with it. An exact city name shows cities matching the text plus that
     * city's children. Anything else matches cities by name substring or pinyin prefix, falls back
     * to counties whose name starts with the text, and shows a toast if nothing matched. The
     * result is sorted by pinyin.
     */
    private void filterCities(String filterStr) {
        List<CityItem> filterDateList = new ArrayList<CityItem>();
        if (TextUtils.isEmpty(filterStr)) {
            // Empty input reuses sortedCities itself, so the sort below runs on that shared,
            // already sorted list.
            filterDateList = sortedCities;
        } else if (provinceNames.contains(filterStr)) {
            filterDateList.clear();
            for (int i = 0; i < provinceList.size(); i++) {
                String provinceName = provinceList.get(i).getName();
                int provinceCode = provinceList.get(i).getId();
                if (provinceName.startsWith(filterStr)) {
                    filterDateList.addAll(buildSortList(CityDataProvider.getChildren(provinceCode)));
                }
            }
        } else if (cityNames.contains(filterStr)) {
            filterDateList.clear();
            for (int i = 0; i < cityList.size(); i++) {
                String cityName = cityList.get(i).getName();
                int cityCode = cityList.get(i).getId();
                if (cityName.equals(filterStr)) {
                    for (CityItem cityItem : sortedCities) {
                        String name = cityItem.getName();
                        // Only the stored pinyin is lowercased, so typed pinyin matches only in
                        // lowercase: "hz" can match a pinyin starting with "hz", "HZ" cannot.
                        String pinyin = cityItem.getPinyin().toLowerCase();
                        if (name.contains(filterStr) || pinyin.startsWith(filterStr)) {
                            filterDateList.add(cityItem);
                        }
                    }
                    filterDateList.addAll(buildSortList(CityDataProvider.getChildren(cityCode)));
                }
            }
        } else if (!cityNames.contains(filterStr) && !provinceNames.contains(filterStr)) {
            filterDateList.clear();
            // Name matching is a substring test and pinyin matching a prefix test.
            for (CityItem cityItem : sortedCities) {
                String name = cityItem.getName();
                String pinyin = cityItem.getPinyin().toLowerCase();
                if (name.indexOf(filterStr.toString()) != -1 || pinyin.startsWith(filterStr.toString())) {
                    filterDateList.add(cityItem);
                }
            }

            // Counties are searched only when no city matched, and only by name prefix.
            if (filterDateList.size() == 0) {
                for (int i = 0; i < countyList.size(); i++) {
                    String countyName = countyList.get(i).getName();
                    String countyPinyin = countyList.get(i).getPinyin();
                    if (countyName.startsWith(filterStr)) {
                        CityItem cityItem = new CityItem();
                        cityItem.setName(countyName);
                        cityItem.setPinyin(countyPinyin);
                        filterDateList.add(cityItem);
                    }
                }
            }

            if (filterDateList.size() == 0) {
                Toast.makeText(CityActivity.this, "您输入的关键字有误，请重新输入！", Toast.LENGTH_SHORT).show();
            }
        }

        Collections.sort(filterDateList, pinyinComparator);
        sortAdapter.updateListView(filterDateList);
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    /**
     * The query runs asynchronously, and its answer arrives in onGeocodeSearched.
     */
    public void geocodeCity(String cityName) {
        GeocodeQuery query = new GeocodeQuery(cityName, "");
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // Only CODE_AMAP_SUCCESS counts as success, and only the first address is used.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                && geocodeResult.getGeocodeAddressList().size() > 0) {
            GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
            // Coordinates are turned into strings for the event.
            longitude = address.getLatLonPoint().getLongitude() + "";
            latitude = address.getLatLonPoint().getLatitude() + "";
            AppLog.logVerbose("选择的城市:" + selectedCity);
            LocationEvent event = new LocationEvent();
            event.setBackCityName(selectedCity);
            event.setLatitude(latitude);
            event.setLongitude(longitude);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected void initInject() {
    }

    @BindView(R.id.dialog) TextView dialog;
    @BindView(R.id.country_lvcountry) ListView sortListView;
    @BindView(R.id.sidrbar) SideBar sideBar;
    @BindView(R.id.filter_edit) ClearEditText clearEditText;
    @BindView(R.id.tv_tizhi) TextView tvTizhi;
    @BindView(R.id.tv_dingwei) TextView tvDingwei;
    @BindView(R.id.img_back) ImageButton imgBack;
    @BindView(R.id.parent_top) LinearLayout parentTop;

    /**
     * Replaced on each startLocation call, and stopped and destroyed in onDestroy.
     */
    private AMapLocationClient locationClient = null;
    /**
     * Set true by the first non-null fix; tapping the location label does nothing until then.
     */
    private boolean isLocated = false;
    private String longitude = "", latitude = "";
    private GridView hotGrid;
    private CityListAdapter sortAdapter;
    private List<CityItem> sortedCities;
    private PinyinComparator pinyinComparator;
    private String selectedCity = "";
    private List<CityInfo> provinceList, cityList, countyList;
    private List<String> provinceNames, cityNames, countyNames;
    private List<CityInfo> hotCities;
    private HotCityAdapter hotAdapter;

    public void startLocation() {
        // Stops and releases the previous client, so a repeat request from tv_dingwei does not
        // leave two clients running.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationOption(createLocationOption());
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    dismissProgress();
                    // The label is city, district and street joined with no separator.
                    tvTizhi.setText(aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet());
                    isLocated = true;
                    // Stops after the first fix, although the option asks for updates every 2000
                    // ms.
                    stopLocation();
                } else {
                    isLocated = false;
                }
            }
        });
        locationClient.startLocation();
    }

    /**
     * Called only from the location listener, after startLocation has created locationClient.
     */
    private void stopLocation() {
        locationClient.stopLocation();
    }

    public static AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // High-accuracy mode, not GPS-first, 30 s HTTP timeout, 2 s interval, with address fields
        // requested so getCity, getDistrict and getStreet are filled.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setGpsFirst(false);
        mLocationOption.setHttpTimeOut(30000);
        mLocationOption.setInterval(2000);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setOnceLocationLatest(false);
        // Static setting, applied through the class and not stored in mLocationOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        return mLocationOption;
    }

    @OnClick({R.id.tv_dingwei, R.id.tv_tizhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dingwei:
                showProgress("正在重新定位", true);
                startLocation();
                break;
            case R.id.tv_tizhi:
                // Acts only after a fix and when the label holds text.
                if (isLocated && !TextUtils.isEmpty(tvTizhi.getText().toString())) {
                    geocodeCity(tvTizhi.getText().toString());
                    selectedCity = tvTizhi.getText().toString();
                    Intent data = new Intent();
                    // The returned name is cut to at most 4 characters, so a 7-character label
                    // returns its first 4 and a 3-character one comes back whole. The geocode and
                    // selectedCity use the full label text.
                    data.putExtra("cityName", tvTizhi.getText().toString().substring(0, Math.min(4, tvTizhi.getText().length())));
                    setResult(100, data);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        CityUtils.hideSoftInput(this);
        dismissProgress();
        // Stops and releases the location client so it does not keep updating after the screen is
        // gone.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
        CityUtils.hideSoftInput(this);
    }

}
