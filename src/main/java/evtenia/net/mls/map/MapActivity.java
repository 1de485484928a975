/*
 * Shows a map centred on a fixed target point, with a marker and an info window. From there the
 * user can find their own position, open a panorama of the target, or plan a walking, transit or
 * driving route to it. onCreate builds the map, the views and the location client, then places the
 * target; tapping the info window first tries an external map app through a geo intent and falls
 * back to a route-type dialog. A route search needs myLatLng, so while it is null the dialog sets
 * waitingForRoute and starts the location client, whose listener runs the search on the next fix
 * and then stops itself. A route result draws an overlay and keeps its first route line;
 * RouteLineActivity lists that line's steps, and the index it returns recentres the map on the
 * chosen step.
 */
package evtenia.net.mls.map;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.lbsapi.BMapManager;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;
import evtenia.net.mls.activity.main.base.widget.ChoiceDialog;
import evtenia.net.mls.model.route.RouteStepRecord;
import evtenia.net.mls.utils.Logger;

public class MapActivity extends BaseActivity implements View.OnClickListener, OnGetGeoCoderResultListener, OnGetRoutePlanResultListener {
    // 定位相关
    LocationClient locationClient;
    /**
     * Its results arrive in onGetGeoCodeResult and onGetReverseGeoCodeResult on this activity; it
     * is released in onDestroy.
     */
    GeoCoder geoCoder = null; // 搜索模块，也可去掉地图模块独立使用
    RoutePlanSearch routePlanSearch = null;
    BaiduMap baiduMap = null;
    MapView mapView = null;
    /**
     * Kept in a field so that the same instance registered in initLocation can be unregistered in
     * onDestroy.
     */
    public MyLocationListener myListener = new MyLocationListener();

    /**
     * Stays null until the first location fix; the route dialog and the locate button check it to
     * decide whether to start locating first.
     */
    private LatLng myLatLng; // 我的当前位置
    /**
     * Set by showHotelLocation and then used as the route end node, the locate button's second
     * target and the coordinates sent to PanoramaActivity.
     */
    private LatLng targetLatLng; // 目标位置
    /**
     * Used both as the info window label and as the query of the geo URI handed to an external map
     * app.
     */
    private String targetAddress = "天安门";
    /**
     * Only transit searches read this, because they need a city alongside the two nodes.
     */
    private String cityName = "北京";
    /**
     * Flipped on each tap of the locate button; it starts at 1, so the first tap switches to 0 and
     * shows the user's own position.
     */
    private int locateMode = 1; // 0:定位当前位置，1:定位目标位置
    /**
     * Set by the dialog buttons just before a search; the starting value 0 matches no branch in
     * startRouteSearch, so no search would be sent.
     */
    private int routeType = 0; // 2:公交路线，3：驾车路线，4:步行路线
    /**
     * First route line of the latest successful route result; read when listing steps and when a
     * step index comes back.
     */
    RouteLine currentRouteLine = null;
    /**
     * Removed from the map at the start of every new search, so only one route is drawn at a time.
     */
    OverlayManager routeOverlay = null;
    Button locateButton;
    // UI相关
    private TextView routeButton;
    private LinearLayout backLayout;
    private TextView panoramaButton;
    private Marker hotelMarker;
    private InfoWindow infoWindow;
    /**
     * Set when a route is asked for before any fix exists; the location listener clears it and
     * runs the search instead of panning.
     */
    boolean waitingForRoute = false;
    boolean wasLocated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The manager lives on the application object, so it is created and initialised once and
        // then reused by this activity and PanoramaActivity.
        MlsApplication app = (MlsApplication) this.getApplication();
        if (app.mBMapManager == null) {
            app.mBMapManager = new BMapManager(app);
            app.mBMapManager.init(new MlsApplication.PermissionListener());
        }

        /**
         * 使用地图sdk前需先初始化BMapManager. BMapManager是全局的，可为多个MapView共用，它需要地图模块创建前创建，
         * 并在地图地图模块销毁后销毁，只要还有地图模块在使用，BMapManager就不应该销毁
         */
        SDKInitializer.initialize(getApplicationContext());
        // The SDK is initialised before the layout that holds the MapView is inflated.
        setContentView(R.layout.activity_map);

        // Order matters: initMap must set mapView and baiduMap before hideZoomButtons and
        // initLocation use them, and initViews must run before showHotelLocation makes
        // panoramaButton visible.
        initMap();
        initViews();
        hideZoomButtons();
        initLocation();

        // Fixed target coordinates, given latitude first and then longitude.
        showHotelLocation(39.857711, 116.494986);
    }

    private void showHotelLocation(double latitude, double longitude) {
        // 加入Marker
        targetLatLng = new LatLng(latitude, longitude);
        // The overlay returned for MarkerOptions is a marker, so the cast holds; the anchor shifts
        // the icon relative to the point.
        hotelMarker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(targetLatLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_hotel_icon)).anchor(0.0f, -2.5f));

        // 设置中心点
        MapStatusUpdate msu1 = MapStatusUpdateFactory.newLatLng(targetLatLng);
        baiduMap.setMapStatus(msu1);
        msu1 = MapStatusUpdateFactory.zoomTo(15.0f);
        baiduMap.setMapStatus(msu1);

        Toast.makeText(this, String.format("纬度：%f 经度：%f", latitude, longitude), Toast.LENGTH_LONG).show();

        // 目标地点的信息窗
        Button btn = new Button(getApplicationContext());
        btn.setBackgroundResource(R.drawable.map_hotelmap_pop);
        btn.setTextColor(getResources().getColor(R.color.black));
        btn.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        btn.setText(targetAddress);
        // The route dialog is shown only when openMapApp returns false, that is when starting the
        // external map activity threw.
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                Logger.debug("onInfoWindowClick");
                // 打开地图
                if (!openMapApp()) {
                    showRouteDialog();
                }
            }
        };
        // The button is turned into a bitmap, so the button itself never receives clicks; taps
        // reach the listener instead, and the window is offset vertically by -50 from the point.
        infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(btn), targetLatLng, -50, listener);
        baiduMap.showInfoWindow(infoWindow);

        // Shown only after targetLatLng exists, because the panorama click reads it.
        panoramaButton.setVisibility(View.VISIBLE);
    }

    /**
     * Both search clients report back to this activity through its listener interfaces, and both
     * are destroyed in onDestroy.
     */
    private void initMap() {
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();

        geoCoder = GeoCoder.newInstance(); // 初始化搜索模块，注册事件监听
        geoCoder.setOnGetGeoCodeResultListener(this);

        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(this);
    }

    /**
     * All four buttons share this activity's onClick, which switches on the view id; each zoom
     * control applies a single zoom step.
     */
    private void initViews() {
        locateButton = (Button) findViewById(R.id.map_location_btn);
        locateButton.setOnClickListener(this);

        routeButton = (TextView) findViewById(R.id.map_route_btn);
        routeButton.setOnClickListener(this);

        panoramaButton = (TextView) findViewById(R.id.map_panorama_btn);
        panoramaButton.setOnClickListener(this);

        backLayout = (LinearLayout) findViewById(R.id.map_back_tv);
        backLayout.setOnClickListener(this);

        ZoomControls zoomControllers = (ZoomControls) findViewById(R.id.zoomcontrols);
        zoomControllers.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapStatusUpdate msu = MapStatusUpdateFactory.zoomIn();
                baiduMap.setMapStatus(msu);
            }
        });
        zoomControllers.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapStatusUpdate msu = MapStatusUpdateFactory.zoomOut();
                baiduMap.setMapStatus(msu);
            }
        });
    }

    // 隐藏地图自带的缩放按钮
    private void hideZoomButtons() {
        // 查找缩放工具栏View
        int count = mapView.getChildCount();
        // Scans the MapView's children and keeps the first ZoomControls, the map's own zoom
        // buttons, so that only the layout's controls stay visible.
        View zoomView = null;
        for (int i = 0; i < count; i++) {
            View child = mapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                zoomView = child;
                break;
            }
        }
        zoomView.setVisibility(View.GONE);
    }

    /**
     * The client is configured here but not started; only the locate button or a route request
     * calls start, with GPS on, bd09ll coordinates and a 1000 ms scan span.
     */
    private void initLocation() {
        baiduMap.setMyLocationEnabled(true);
        // 定位初始化
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(myListener); // 注册定位监听函数

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
    }

    /**
     * Each fix updates the my-location layer and myLatLng, then either runs a pending route search
     * or pans to the user, and finally stops the client, so each start() yields one fix.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            Logger.debug("onReceiveLocation");
            //MapView为null退出
            if (location == null || mapView == null) {
                return;
            }
            // Accuracy comes from the fix radius, while the direction is always 100.
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())// 设置定位数据的精度信息，单位：米
                    .direction(100).latitude(location.getLatitude())// 此处设置开发者获取到的方向信息，顺时针0-360
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            myLatLng = new LatLng(location.getLatitude(), location.getLongitude());

            // If we are waiting for route, then do this.
            if (waitingForRoute) {
                waitingForRoute = false;
                // The map is not panned on this path, because the route result later zooms to the
                // whole route.
                startRouteSearch();
            } else {
                MapStatusUpdate msu1 = MapStatusUpdateFactory.newLatLng(myLatLng);
                baiduMap.animateMapStatus(msu1);
            }

            // One location fix is enough, stop locating service.
            locationClient.stop();
        }
    }

    /**
     * 显示路线步骤列表
     */
    private void openRouteSteps() {
        // Does nothing until a route result has set currentRouteLine.
        if (currentRouteLine != null) {
            List<RouteStep> steps = currentRouteLine.getAllStep();
            ArrayList<String> steptitles = new ArrayList<String>();
            // Each step of the three known types adds one title, so position i in steptitles
            // matches step i, and the index returned by RouteLineActivity can index getAllStep
            // directly.
            for (RouteStep step : steps) {
                RouteStepRecord r = new RouteStepRecord();
                if (step instanceof DrivingRouteLine.DrivingStep) {
                    steptitles.add(((DrivingRouteLine.DrivingStep) step).getInstructions());
                    r.setLocation(((DrivingRouteLine.DrivingStep) step).getEntrace().getLocation());
                    r.setInstructions((((DrivingRouteLine.DrivingStep) step).getInstructions()));
                } else if (step instanceof WalkingRouteLine.WalkingStep) {
                    r.setLocation(((WalkingRouteLine.WalkingStep) step).getEntrace().getLocation());
                    r.setInstructions((((WalkingRouteLine.WalkingStep) step).getInstructions()));
                    steptitles.add(((WalkingRouteLine.WalkingStep) step).getInstructions());
                } else if (step instanceof TransitRouteLine.TransitStep) {
                    r.setLocation(((TransitRouteLine.TransitStep) step).getEntrace().getLocation());
                    r.setInstructions((((TransitRouteLine.TransitStep) step).getInstructions()));
                    steptitles.add(((TransitRouteLine.TransitStep) step).getInstructions());
                }
            }
            Intent intent = new Intent();
            // Only the instruction strings go into the intent; the list screen returns a position
            // rather than a location.
            intent.putStringArrayListExtra("allstep", steptitles);
            intent.setClass(MapActivity.this, RouteLineActivity.class);
            // Request code 1; onActivityResult does not check it and only needs a non-null result
            // intent.
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 动态规划路线
     */
    private void startRouteSearch() {
        // 重置浏览节点的路线数据
        if (routeOverlay != null) {
            // Clears the previous route before a new one is requested, so switching route types
            // never leaves two routes drawn.
            routeOverlay.removeFromMap();
        }
        // 设置起终点信息
        PlanNode stNode = PlanNode.withLocation(myLatLng);
        PlanNode enNode = PlanNode.withLocation(targetLatLng);
        // 3 is driving, 2 is transit and 4 is walking; the result arrives asynchronously in the
        // matching onGet...RouteResult callback.
        if (routeType == 3) {
            routePlanSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));
        } else if (routeType == 2) {
            routePlanSearch.transitSearch((new TransitRoutePlanOption()).from(stNode).city(cityName).to(enNode));
        } else if (routeType == 4) {
            routePlanSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode).to(enNode));
        }
    }

    @Override
    protected void onPause() {
        // The MapView has to follow the activity's pause and resume so the map stops and restarts
        // its rendering.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered and the client stopped before the map view is destroyed, so
        // no fix is delivered during teardown.
        locationClient.unRegisterLocationListener(myListener);
        locationClient.stop();
        mapView.onDestroy();
        geoCoder.destroy();
        routePlanSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(MapActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
        } else {
            // clear() removes every overlay, including the target marker, the info window and any
            // route, before the found location is marked.
            baiduMap.clear();
            baiduMap.addOverlay(new MarkerOptions().position(result.getLocation()).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka)));
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(result.getLocation());
            baiduMap.setMapStatus(msu);
            Toast.makeText(MapActivity.this, result.getAddress(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A null result or any error shows a toast and leaves the current map and route untouched.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(MapActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Only the first route line is kept and drawn; the overlay becomes the marker click
            // listener, zoomToSpan fits the whole route, and the route button then opens its step
            // list.
            currentRouteLine = result.getRouteLines().get(0);
            DrivingRouteOverlay overlay = new DrivingRouteOverlay(baiduMap);
            routeOverlay = overlay;
            baiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
            routeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(MapActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Same handling as driving: the first transit line is drawn, fitted to the screen and
            // made listable.
            currentRouteLine = result.getRouteLines().get(0);
            TransitRouteOverlay overlay = new TransitRouteOverlay(baiduMap);
            routeOverlay = overlay;
            baiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
            routeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(MapActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Same handling as driving for the first walking line.
            currentRouteLine = (RouteLine) result.getRouteLines().get(0);
            WalkingRouteOverlay overlay = new WalkingRouteOverlay(baiduMap);
            routeOverlay = overlay;
            baiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
            routeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 打开手机自带地图
     */
    private boolean openMapApp() {
        try {
            // The geo URI at 0,0 with the address as query asks any map app to search for the
            // target; if no activity handles it, startActivity throws and the method returns
            // false.
            Uri uri = Uri.parse("geo:0,0?q=" + targetAddress);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
            return true;
        } catch(Exception e) {
            // 没有可打开的地图应用
        }
        return false;
    }

    /**
     * 弹出路径规划对话框
     */
    private void showRouteDialog() {
        // Each of the three buttons sets routeType, then either searches at once or defers until
        // the next location fix, and finally dismisses the dialog.
        final ChoiceDialog dialog = new ChoiceDialog(this, R.layout.route_plan_dialog);
        dialog.setButtonClickListener(R.id.walking_route_btn, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                routeType = 4;
                // Without a fix the search cannot have a start node, so the location listener will
                // start it once myLatLng is set.
                if (myLatLng == null) {
                    waitingForRoute = true;
                    locationClient.start();
                } else {
                    startRouteSearch();
                }
                dialog.dismiss();
            }
        });
        dialog.setButtonClickListener(R.id.transit_route_btn, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                routeType = 2;
                if (myLatLng == null) {
                    waitingForRoute = true;
                    locationClient.start();
                } else {
                    startRouteSearch();
                }
                dialog.dismiss();
            }
        });
        dialog.setButtonClickListener(R.id.driving_route_btn, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                routeType = 3;
                if (myLatLng == null) {
                    waitingForRoute = true;
                    locationClient.start();
                } else {
                    startRouteSearch();
                }
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The position falls back to 0 if missing; the back button in RouteLineActivity
            // finishes without a result, so data is null and nothing happens.
            int position = data.getIntExtra("position", 0);
            String title = data.getStringExtra("title");
            // The chosen step's entrance becomes the map centre, and the returned title is shown
            // as a toast.
            RouteStep step = (RouteStep) currentRouteLine.getAllStep().get(position);
            if (step instanceof DrivingRouteLine.DrivingStep) {
                DrivingRouteLine.DrivingStep dstep = (DrivingRouteLine.DrivingStep) step;
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(dstep.getEntrace().getLocation());
                baiduMap.setMapStatus(msu);
                Toast.makeText(MapActivity.this, title, Toast.LENGTH_SHORT).show();
            } else if (step instanceof WalkingRouteLine.WalkingStep) {
                WalkingRouteLine.WalkingStep wstep = (WalkingRouteLine.WalkingStep) step;
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(wstep.getEntrace().getLocation());
                baiduMap.setMapStatus(msu);
                Toast.makeText(MapActivity.this, title, Toast.LENGTH_SHORT).show();
            } else if (step instanceof TransitRouteLine.TransitStep) {
                TransitRouteLine.TransitStep tstep = (TransitRouteLine.TransitStep) step;
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(tstep.getEntrace().getLocation());
                baiduMap.setMapStatus(msu);
                Toast.makeText(MapActivity.this, title, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_panorama_btn:
                Intent intent = new Intent();
                intent.setClass(MapActivity.this, PanoramaActivity.class);
                // The target coordinates go to the panorama screen as two separate double extras.
                intent.putExtra("targetlat", targetLatLng.latitude);
                intent.putExtra("targetlon", targetLatLng.longitude);
                startActivity(intent);
                break;
            case R.id.map_route_btn:
                openRouteSteps();
                break;
            case R.id.map_location_btn:
                // Example: locateMode starts at 1, so the first tap sets 0 and shows the user; the
                // second sets 1 and pans back to the target; the third shows the user again.
                if (locateMode == 0) {
                    locateMode = 1;
                    MapStatusUpdate msu = null;
                    msu = MapStatusUpdateFactory.newLatLng(targetLatLng);
                    baiduMap.animateMapStatus(msu);
                } else {
                    locateMode = 0;
                    if (myLatLng == null) {
                        // With no fix yet, the listener pans to the user when the fix arrives,
                        // because waitingForRoute is false here.
                        locationClient.start();
                    } else {
                        MapStatusUpdate msu = null;
                        msu = MapStatusUpdateFactory.newLatLng(myLatLng);
                        baiduMap.animateMapStatus(msu);
                    }
                }
                break;
            case R.id.map_back_tv:
                finish();
                break;
            default:
                break;
        }
    }
}
