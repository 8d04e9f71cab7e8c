/*
 * Lets the user either pick a place to share or view and navigate to a place received from
 * elsewhere, choosing the mode from the p1/p2 intent extras, where both being zero means pick
 * mode. In pick mode a one-shot device fix moves the camera, and each camera stop reverse-geocodes
 * the screen-centre point. That address and up to 20 POIs within 1000 m then fill the nearby list,
 * whose first row starts selected. Typing in the search view runs a city-wide keyword POI search
 * into a second list, and choosing a result moves the map, which restarts the nearby cycle. The
 * send button returns the selected POI's coordinates, title and a static-map link with result code
 * 6. In view mode the map shows a marker at the given point, and the navigation button opens AMap
 * route planning from the stored current position.
 */
package com.dorbeza.nongbabi.ui.conversation.activity;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.ui.city.utils.DisplayUtils;
import com.dorbeza.nongbabi.ui.conversation.adapter.LocationAdapter;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself receives device fixes, the map's location-source calls, and the geocode and
 * POI search results, so all of these paths share the fields below.
 */
public class LocationActivity extends BaseActivity implements AMapLocationListener, LocationSource,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Obtained lazily from mMapView in either mode; the null check before initMapSettings keeps
     * the settings from being applied twice.
     */
    private AMap aMap;
    /**
     * 声明mListener对象，定位监听器
     */
    private OnLocationChangedListener mListener;
    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient locationClient = null;
    /**
     * When true, the next camera stop skips the geocode and marker hop; it is reset to false after
     * every stop.
     */
    private boolean ignoreCameraChange;
    /**
     * Pinned in screen pixels at the map centre, so it stays put while the map pans; it is null
     * until the map has loaded.
     */
    private Marker centerMarker;
    /**
     * Coordinates at the screen centre, updated on every camera stop and on the device fix; it is
     * both the reverse-geocode target and the centre of nearby searches.
     */
    private LatLonPoint centerPoint;
    private GeocodeSearch geocodeSearch;
    /**
     * Set just before a nearby-row click moves the camera, so that stop neither re-geocodes nor
     * rebuilds the list, which would reset the selection to row 0.
     */
    private boolean cameraMovedByItemClick;
    private PoiSearch poiSearch;
    /**
     * The latest query; onPoiSearched drops results whose query differs, so a slower earlier
     * search cannot overwrite newer results.
     */
    private PoiSearch.Query poiQuery;

    //定义一个暂存poi list
    private List<PoiItem> poiResultItems;
    private LocationAdapter nearbyAdapter;
    private LocationAdapter searchResultAdapter;
    private List<PoiItem> nearbyPoiItems;
    //存放搜索list
    private List<PoiItem> searchPoiItems;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.recycler_search)
    RecyclerView mRecyclerSearch;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.fm)
    FrameLayout fm;
    /**
     * 声明AMapLocationClientOption对象
     */
    public AMapLocationClientOption locationOption = null;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.parent_nav)
    FrameLayout parentNav;
    @BindView(R.id.parent_toolbar)
    RelativeLayout parentToolbar;
    /**
     * Filled from the p1, p2 and p3 extras; zero for both coordinates selects pick mode. Each
     * comparison with 0 unboxes the Double.
     */
    private Double latitude, longitude;
    private String address;
    private SearchView searchView;
    private ImageView searchCloseButton;
    private SearchView.SearchAutoComplete searchTextView;
    /**
     * A pseudo-POI holding the reverse-geocoded centre address; it becomes row 0 of the nearby
     * list.
     */
    private PoiItem regeocodePoiItem;
    /**
     * What the send button returns: set to row 0 on each nearby refresh and changed by nearby
     * clicks. It stays null until the first nearby results arrive, so send does nothing before
     * then.
     */
    private PoiItem selectedPoiItem;
    /**
     * Set to 0 to route the next POI result to the search list, or 1 to route it to the nearby
     * list. It is read when the asynchronous result arrives, so it reflects whichever call to
     * searchPoi was most recent.
     */
    private int poiUpdateMode = 0;
    /**
     * Reset to 0 on every search, so only the first page of 20 is ever requested.
     */
    private int pageNum = 0;
    /**
     * The city of the device fix, used to limit keyword searches; it stays null until a successful
     * fix arrives.
     */
    private String city;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void initToolbar() {
        // The theme has no action bar: the toolbar becomes it, so onCreateOptionsMenu runs.
        setSupportActionBar(toolbar);
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mMapView.onCreate(savedInstanceState);

    }

    @Override
    protected void initUI() {
        AppLog.logVerbose("initUI");
        StatusBarUtils.setStatusBarTransparent(activity);
        StatusBarUtils.setStatusBarPadding(activity, parentToolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setTitle("位置");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //这里ui直接处理
                if (searchTextView != null && searchTextView.isShown()) {
                    searchCloseButton.performClick();
                    searchCloseButton.performClick();
                } else
                    finish();
            }
        });
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // getDoubleExtra defaults to 0, so missing extras count as pick mode.
        if (latitude == 0 && longitude == 0) {
            //初始化监听事件
            initMapListeners();
            initNearbyList();
        } else {
            // searchView exists only once the options menu has been built in pick mode, hence the
            // null check.
            if (searchView != null) {
                searchView.setVisibility(View.GONE);
            }
            fm.setVisibility(View.GONE);
            parentNav.setVisibility(View.VISIBLE);
            tvAddress.setText(address);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mMapView.setLayoutParams(layoutParams);
            if (aMap == null) {
                aMap = mMapView.getMap();
                initMapSettings();
            }
            tvSend.setVisibility(View.GONE);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng
                    (latitude, longitude), 18, 30, 0));
            aMap.animateCamera(cameraUpdate);
            LatLng clickLatlng = new LatLng(latitude, longitude);
            MarkerOptions markerlocation = new MarkerOptions().position(clickLatlng)
                    .title("他的位置").snippet("DefaultMarker");
            aMap.addMarker(markerlocation);
        }
    }

    //初始化搜索列表
    private void initSearchList() {
        // Needs searchView to be already found, because it attaches the query listener; it is
        // called only from onCreateOptionsMenu in pick mode.
        searchPoiItems = new ArrayList<>();
        searchResultAdapter = new LocationAdapter(searchPoiItems, true);
        mRecyclerSearch.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerSearch.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mRecyclerSearch.setVisibility(View.GONE);
                searchCloseButton.performClick();
                searchCloseButton.performClick();
                searchCloseButton.performClick();
                // This camera move leaves cameraMovedByItemClick false, so the resulting stop
                // reverse-geocodes the new centre and rebuilds the nearby list around the chosen
                // result.
                PoiItem selectedPoiItem = searchResultAdapter.getItem(position);
                LatLng target = new LatLng(selectedPoiItem.getLatLonPoint().getLatitude(), selectedPoiItem
                        .getLatLonPoint().getLongitude());
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(target, 16);
                aMap.moveCamera(update);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every non-empty text change starts a fresh search in mode 0. Clearing the text
                // starts none and leaves the last results in place.
                if (!TextUtils.isEmpty(s)) {
                    poiUpdateMode = 0;
                    searchPoi(s, city);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AppLog.logVerbose("onCreateOptionsMenu");
        //在activity中添加menu中的按钮
        if (longitude != 0 || (latitude != 0)) {
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchMenu = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenu);
        // The close button and text field are found by the support SearchView's own ids, so back
        // handling can drive and inspect them.
        searchCloseButton = searchView.findViewById(R.id.search_close_btn);
        searchTextView = searchView.findViewById(R.id.search_src_text);
        initSearchList();
        //在searchView中设定关键字监听查询
        return super.onCreateOptionsMenu(menu);
    }

    private void initNearbyList() {
        nearbyPoiItems = new ArrayList<>();
        mRecycler.setLayoutManager(new LinearLayoutManager(activity));
        nearbyAdapter = new LocationAdapter(nearbyPoiItems, false);
        mRecycler.setAdapter(nearbyAdapter);
        nearbyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already selected does nothing.
                if (position != nearbyAdapter.getSelectedPosition()) {
                    PoiItem selectedPoiItem = nearbyAdapter.getItem(position);
                    LatLng target = new LatLng(selectedPoiItem.getLatLonPoint().getLatitude(), selectedPoiItem
                            .getLatLonPoint().getLongitude());
                    // The flag is set before moveCamera so that the camera stop keeps the current
                    // list and selection.
                    cameraMovedByItemClick = true;
                    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(target, 16);
                    aMap.moveCamera(update);
                    nearbyAdapter.setSelectedPosition(position);
                    nearbyAdapter.notifyDataSetChanged();
                    LocationActivity.this.selectedPoiItem = selectedPoiItem;
                }
            }
        });
    }


    private void initMapListeners() {

        if (aMap == null) {
            aMap = mMapView.getMap();
            initMapSettings();
        }
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The centre is saved on every stop, including skipped ones, so later keyword and
                // nearby searches use the current view.
                centerPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                if (!cameraMovedByItemClick && !ignoreCameraChange) {
                    reverseGeocodeCenter();
                    animateCenterMarker();
                }
                // Both flags are cleared after every stop, so each one affects a single camera
                // move only.
                ignoreCameraChange = false;
                cameraMovedByItemClick = false;
            }
        });


        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // The pin is added only once the map is loaded, because its pixel position comes
                // from projecting the current camera target onto the laid-out map.
                addCenterMarker(null);
            }
        });
    }

    private void initMapSettings() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //设置一些amap的属性
        aMap.setLocationSource(this);// 设置定位监听
        //是否可触发定位并显示定位层
        if (latitude == 0 && longitude == 0) {
            aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        }
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    /**
     * Makes the centre pin hop: it finds the point 125 dp above the pin in map coordinates and
     * runs a 600 ms translate toward it. The interpolator sends the pin up and brings it back to
     * where it started.
     */
    public void animateCenterMarker() {
        if (centerMarker != null) {
            LatLng mLatLng = centerMarker.getPosition(); // 高德地图封装的方法
            Point point = aMap.getProjection().toScreenLocation(mLatLng);
            // Screen y grows downward, so subtracting moves the target above the pin.
            point.y -= DisplayUtils.dipToPx(this, 125);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            TranslateAnimation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // The rising half gives 0 at input 0, 0.375 at 0.25 and 0.5 at 0.5; the
                    // falling half gives 0.067 at 0.75 and 0 at 1. The pin therefore peaks halfway
                    // to the target, about 62 dp up, and lands back in place.
                    if (input <= 0.5) {
                        return (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));

                    }
                }
            });
            animation.setDuration(600);
            centerMarker.setAnimation(animation);
            centerMarker.startAnimation();
        } else {
            Log.e("ama", "centerMarker is null");
        }
    }

    /**
     * Hides the list and shows progress. On success the list is restored only when the nearby POI
     * result arrives, so the spinner spans both requests.
     */
    public void reverseGeocodeCenter() {
        AppLog.logVerbose("geoAddress->" + centerPoint.toString());
        mRecycler.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        if (centerPoint != null) {
            // Looks for an address within 200 m of the centre, in AMap's coordinate system.
            RegeocodeQuery query = new RegeocodeQuery(centerPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        }
    }

    @Override
    protected void initData() {
        // Missing extras yield 0 for the coordinates and null for the address.
        latitude = getIntent().getDoubleExtra("p1", 0);
        longitude = getIntent().getDoubleExtra("p2", 0);
        address = getIntent().getStringExtra("p3");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mMapView != null)
            mMapView.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        if (mMapView != null)
            mMapView.onPause();
        // deactivate stops, destroys and nulls the client, so the next activate builds a fresh
        // one-shot request.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }

    private void addCenterMarker(LatLng latlng) {
        // Projects the camera target to pixels and pins the marker there. The 0.5 anchors centre
        // the icon on that pixel, and z-index 1 draws it above markers at a lower z-index.
        LatLng mapCenter = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(mapCenter);
        centerMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        //设置Marker在屏幕上,不跟随地图移动
        centerMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        centerMarker.setZIndex(1.0f);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are used only in pick mode, and only those with error code 0. A failed fix leaves
        // the map where it is and city unset.
        if (mListener != null && aMapLocation != null && longitude == 0 && latitude == 0) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                LatLng latlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                centerPoint = new LatLonPoint(latlng.latitude, latlng.longitude);
                // This camera move ends in a camera stop, which starts the geocode and nearby
                // search for the fix.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 16));
                ignoreCameraChange = false;
                city = aMapLocation.getCity();
            }
        }
    }

    /**
     * Builds an AMap static-map REST URL; location takes longitude first. For latitude 39.9 and
     * longitude 116.4 it gives location=116.4,39.9 and a mid-size marker labelled A at the same
     * point, on a 300*200 image at zoom 17 and scale 2.
     */
    private Uri buildStaticMapUri(double latitude, double longitude) {
        String url = "http://restapi.amap.com/v3/staticmap?location=" + longitude + "," + latitude + "&zoom" +
                "=17&scale=2&size=300*200&markers=mid,,A:" + longitude + "," + latitude + "&key=YOUR_AMAP_WEB_API_KEY";
        AppLog.logRong("buildStaticMapUri:" + url);
        return Uri.parse(url);
    }

    @OnClick({R.id.tv_send, R.id.tv_nav})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
//                发送(获取当前焦点的poi，获取poi的经纬度，通过经纬度获取地图url，将这些信息进行整合，返回父类当中)
                if (selectedPoiItem != null) {
                    Uri mapUri = buildStaticMapUri(selectedPoiItem.getLatLonPoint().getLatitude(), selectedPoiItem.getLatLonPoint().getLongitude());
                    Intent intent = new Intent();
                    intent.putExtra("latitude", selectedPoiItem.getLatLonPoint().getLatitude());
                    intent.putExtra("longitude", selectedPoiItem.getLatLonPoint().getLongitude());
                    intent.putExtra("address", selectedPoiItem.getTitle());
                    intent.putExtra("locuri", mapUri.toString());
                    setResult(6, intent);
                    finish();
                }
                break;
            case R.id.tv_nav:
//                导航
                startNavigation(latitude, longitude, address);
                break;
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置为单次定位
            locationOption.setOnceLocation(true);
            //设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        }
    }


    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // The title joins province, city, district and township with no separator. On success the
        // method returns with the list still hidden; a failure code, or a result without an
        // address, restores the list here.
        cancelProgress();
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                AppLog.logVerbose(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                String title = regeocodeResult.getRegeocodeAddress().getProvince() + regeocodeResult.getRegeocodeAddress().getCity() + regeocodeResult.getRegeocodeAddress().getDistrict() + regeocodeResult.getRegeocodeAddress().getTownship();
                regeocodePoiItem = new PoiItem("regeo", centerPoint, title,
                        title);
                //重新刷新附近地址列表
                poiUpdateMode = 1;
                // An empty keyword makes searchPoi run the bounded nearby search around
                // centerPoint.
                searchPoi("", "");
                return;
            }
        } else {
            CommonUtils.showToast(activity, "地图异常，请稍后再试");
        }
        mRecycler.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    protected void searchPoi(String keyword, String city) {
        pageNum = 0;
        // Limits results to the listed categories, separated by |, with at most 20 per page.
        poiQuery = new PoiSearch.Query(keyword, "风景名胜|商务住宅|公司企业|政府机构及社会团体|交通设施服务|道路附属设施|地名地址信息", city);
        poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        poiQuery.setPageNum(pageNum);// 设置查第一页
        // With an empty keyword and a known centre, the search is limited to 1000 m around it; any
        // other case is a keyword search in the given city.
        if (centerPoint != null && TextUtils.isEmpty(keyword)) {
            poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 1000));// 设置周边搜索的中心点以及区域
            poiSearch.searchPOIAsyn();// 异步搜索
        } else {
            poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // In nearby mode the list is restored before the result is checked, so a failed search
        // does not leave the spinner running.
        if (poiUpdateMode == 1) {
            mRecycler.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                if (poiResult.getQuery().equals(poiQuery)) {// 是否是同一条
                    poiResultItems = poiResult.getPois();
                    // An empty result shows a toast and leaves both lists unchanged.
                    if (poiResultItems != null && poiResultItems.size() > 0) {
                        if (poiUpdateMode == 0)
                            updateSearchList(poiResultItems);
                        else {
                            updateNearbyList(poiResultItems);
                            mRecycler.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        CommonUtils.showToast(activity, "无搜索结果");
                    }
                }
            } else {
                CommonUtils.showToast(activity, "无搜索结果");
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private void updateNearbyList(List<PoiItem> poiItems) {
        AppLog.logVerbose("updateRecyclerView");
        //perform add items to listNearby;
        nearbyPoiItems.clear();
        // The reverse-geocoded address leads the list; LocationAdapter shows it without subtitle.
        if (regeocodePoiItem != null) {
            nearbyPoiItems.add(regeocodePoiItem);
        }
        nearbyAdapter.setSelectedPosition(0);
        nearbyPoiItems.addAll(poiItems);
        selectedPoiItem = nearbyPoiItems.get(0);
        nearbyAdapter.replaceData(nearbyPoiItems);
    }

    private void updateSearchList(List<PoiItem> poiItems) {
        // Shows the search list over the map; a result click hides it again.
        mRecyclerSearch.setVisibility(View.VISIBLE);
        AppLog.logVerbose("updateRecyclerView");
        searchPoiItems.clear();
        searchPoiItems.addAll(poiItems);
        searchResultAdapter.replaceData(searchPoiItems);
    }


    private void startNavigation(Double latitude, Double longitude, String address) {
        // The progress dialog is cancelled when navigation fails to initialise, when it starts, or
        // when its page is closed.
        showProgressDialog();
        //起点：我的位置 根据经纬度
        //终点：改地址

        //Start Navi
        Poi start = new Poi(AppConfig.aoiName, new LatLng(Double.parseDouble(AppConfig.currentLatitude), Double.parseDouble(AppConfig.currentLongitude)), "");
        Poi end = new Poi(address, new LatLng(latitude, longitude), "");
        //AmapNaviParams导航页面的启动参数配置项。
        AmapNaviParams amapNaviParams = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);
        AmapNaviPage.getInstance().showRouteActivity(activity, amapNaviParams, new INaviInfoCallback() {
            @Override
            public void onInitNaviFailure() {
                cancelProgressDialog();
                CommonUtils.showToast(activity, "导航初始化失败");
            }

            @Override
            public void onGetNavigationText(String s) {

            }

            @Override
            public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

            }

            @Override
            public void onArriveDestination(boolean b) {

            }

            @Override
            public void onStartNavi(int i) {
                cancelProgressDialog();
            }

            @Override
            public void onCalculateRouteSuccess(int[] ints) {

            }

            @Override
            public void onCalculateRouteFailure(int i) {

            }

            @Override
            public void onStopSpeaking() {

            }

            @Override
            public void onReCalculateRoute(int i) {

            }

            @Override
            public void onExitPage(int i) {
                cancelProgressDialog();
            }

            @Override
            public void onStrategyChanged(int i) {

            }

            @Override
            public View getCustomNaviView() {
                return null;
            }


            @Override
            public View getCustomNaviBottomView() {
                return null;
            }

            @Override
            public void onArrivedWayPoint(int i) {

            }


        });
    }

    @Override
    public void onBackPressedSupport() {
        if (searchTextView != null && searchTextView.isShown()) {
            searchCloseButton.performClick();
            searchCloseButton.performClick();
        } else
            super.onBackPressedSupport();
    }
}
