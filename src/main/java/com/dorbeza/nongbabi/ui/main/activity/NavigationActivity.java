/*
 * Runs turn-by-turn driving navigation on an AMap navigation view between two points passed in the
 * intent. onCreate wires up the view and the navigation engine, registering this activity as
 * listener on both, then requests a drive route. The engine reports back through
 * onCalculateRouteSuccess, which starts navigation. The activity's lifecycle calls are forwarded
 * to the view, and onDestroy removes the engine listener. Of the many listener callbacks, only the
 * route-success one taking route ids does any work; the rest are empty.
 */
package com.dorbeza.nongbabi.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.dorbeza.nongbabi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Amap navigation activity
 *
 */
public class NavigationActivity extends Activity implements AMapNaviListener, AMapNaviViewListener {

    /**
     * Filled by ButterKnife.bind, so every call on this view must come after binding.
     */
    @BindView(R.id.navi_view)
    AMapNaviView mAMapNaviView;
    private AMapNavi naviEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        ButterKnife.bind(this);
        // The view receives the saved state and, from here on, each lifecycle call the activity
        // gets.
        mAMapNaviView.setAMapNaviViewListener(this);
        mAMapNaviView.onCreate(savedInstanceState);
        // Obtained through getInstance with the application context rather than the activity.
        naviEngine = AMapNavi.getInstance(getApplicationContext());
        // Registered before the route request so that the result callback reaches this activity.
        naviEngine.addAMapNaviListener(this);
        naviEngine.setEmulatorNaviSpeed(60);
        readRouteFromIntent();
    }

    /**
     * With no intent nothing is requested and the view stays idle. Extra "p1" is the start and
     * "p2" the end; a missing one puts null into the route lists.
     */
    private void readRouteFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        NaviLatLng start = intent.getParcelableExtra("p1");
        NaviLatLng end = intent.getParcelableExtra("p2");
        calculateRoute(start, end);
    }

    private void calculateRoute(NaviLatLng from, NaviLatLng to) {
        List<NaviLatLng> startList = new ArrayList<>();
        // Stays empty, so the route has no waypoints.
        ArrayList<NaviLatLng> wayList = new ArrayList<>();
        List<NaviLatLng> endList = new ArrayList<>();
        // Stays 0 if strategyConvert throws, and the route is then requested with that value.
        int driverInt = 0;
        try {
            driverInt = naviEngine.strategyConvert(true, false, false, true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startList.add(from);
        endList.add(to);
        // The result arrives later through onCalculateRouteSuccess or onCalculateRouteFailure.
        naviEngine.calculateDriveRoute(startList, endList, wayList, driverInt);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the navigation view follows the activity's lifecycle.
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the engine would keep calling back into a destroyed activity.
        if (naviEngine != null) {
            naviEngine.removeAMapNaviListener(this);
        }
        mAMapNaviView.onDestroy();
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        // Starts navigation as soon as any route is found; the route ids passed in are not used.
        naviEngine.startNavi(1);
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    /**
     * Failures are ignored, so if calculation fails the screen stays without a route.
     */
    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    /**
     * This overload does nothing; navigation starts only from the int[] overload above.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public boolean onNaviBackClick() {
        // Returns false for every back-button click from the view; the activity does no handling
        // of its own.
        return false;
    }

    @Override
    public void onNaviCancel() {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }


}
