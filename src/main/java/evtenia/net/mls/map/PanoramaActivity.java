/*
 * Shows a street-level panorama at the coordinates that MapActivity passes as extras, with an
 * image marker placed at the same point. onCreate makes sure the shared BMapManager exists,
 * configures the panorama view and reads the extras (0 if missing). It then adds the marker and
 * loads the panorama, and it forwards pause, resume and destroy to the view. A load error shows a
 * toast; begin and end are only logged.
 */
package evtenia.net.mls.map;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.ImageMarker;
import com.baidu.lbsapi.panoramaview.OnTabMarkListener;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.pplatform.comapi.basestruct.GeoPoint;

import evtenia.net.mls.MlsApplication;
import evtenia.net.mls.R;
import evtenia.net.mls.activity.BaseActivity;

public class PanoramaActivity extends BaseActivity implements PanoramaViewListener {
    private static final String TAG = PanoramaActivity.class.getSimpleName();

    private PanoramaView panoramaView;
    private double targetLat;
    private double targetLon;
    ImageMarker marker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全景展示activity
        MlsApplication app = (MlsApplication) this.getApplication();
        if (app.mBMapManager == null) {
            app.mBMapManager = new BMapManager(app);
            app.mBMapManager.init(new MlsApplication.PermissionListener());
        }

        setContentView(R.layout.activity_panorama);

        // 初始化全景实例
        panoramaView = (PanoramaView) findViewById(R.id.panorama);
        // 初始化百度全景图层级为5
        panoramaView.setPanoramaImageLevel(5);
        // 设置百度全景监听事件
        panoramaView.setPanoramaViewListener(this);
        // 是否显示全景之间的Link
        panoramaView.setShowTopoLink(true);
        // 是否支持手势缩放,默认true
        panoramaView.setZoomGestureEnabled(true);
        // 是否支持手势拖动画面旋转
        panoramaView.setRotateGestureEnabled(true);

        // The extra names match those put by MapActivity's panorama button; a missing extra gives
        // 0.
        targetLat = getIntent().getDoubleExtra("targetlat", 0);
        targetLon = getIntent().getDoubleExtra("targetlon", 0);
        addPanoramaMarker();

        // setPanorama takes longitude first, then latitude, the reverse of the order in the
        // extras.
        panoramaView.setPanorama(targetLon, targetLat);

    }

    private void addPanoramaMarker() {
        // 构造全景中Marker的坐标
        GeoPoint geoPoint = new GeoPoint((int) (targetLat * 1E6), (int) (targetLon * 1E6));
        marker = new ImageMarker(geoPoint);
        marker.setMarker(getResources().getDrawable(R.drawable.icon_marka));
        marker.setOnTabMarkListener(new OnTabMarkListener() {

            @Override
            public void onTab(int index) {
                Log.d(TAG, "index:" + index);
                // A tap only logs the marker index and shows a toast.
                Toast.makeText(PanoramaActivity.this, "marker1标注已被点击", Toast.LENGTH_SHORT).show();
            }
        });
        panoramaView.addMarker(marker);
    }

    @Override
    protected void onPause() {
        super.onPause();
        panoramaView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        panoramaView.onResume();
    }

    @Override
    protected void onDestroy() {
        panoramaView.destroy();
        super.onDestroy();
    }

    @Override
    public void onLoadPanoramBegin() {
        Log.d(TAG, "loadPanoramBegin");

    }

    @Override
    public void onLoadPanoramaEnd() {
        Log.d(TAG, "loadPanoramaEnd");

    }

    @Override
    public void onLoadPanoramaError() {
        Toast.makeText(this, "地图加载失败", Toast.LENGTH_SHORT).show();
    }

}
