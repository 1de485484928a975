/*
 * Shows a two-tab download screen, with a swipeable pager for in-progress and finished downloads,
 * and a storage usage bar. The tab labels, the sliding underline and the pager are kept in step
 * through onPageSelected, which recolours the labels and moves the underline to the selected
 * index. The static helpers read the block counts of the external storage directory through StatFs
 * and convert them to gigabytes. showPhoneMemorySize turns those figures into the two size labels
 * and a used-space percentage. Results coming back to the activity are passed on only to the
 * finished-downloads page when it is the one on screen.
 */
package evtenia.net.mls.activity.main.mine.mydownload;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import evtenia.net.mls.R;
import evtenia.net.mls.activity.main.base.BaseFragmentActivity;
import evtenia.net.mls.activity.main.base.widget.UnderLineLayout;
import evtenia.net.mls.activity.main.mine.mydownload.adapter.FragmentTabAdapter;

public class DownloadFragementActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

    private TextView downloadingTv;
    private TextView downloadedTv;
    private LinearLayout backButton;

    private int redColor;
    private int blackColor;
    private UnderLineLayout underLineLayout;

    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private FragmentTabAdapter adapter;

    /**
     * Public so that code holding the activity can reach the storage widgets; they stay empty
     * until showPhoneMemorySize runs.
     */
    public TextView allMemorySizeTv;
    public TextView availableMemorySizeTv;
    public ProgressBar memorySize_probar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragement_download);
        redColor = getResources().getColor(R.color.red);
        blackColor = getResources().getColor(R.color.black);
        initViews();
    }

    private void initViews() {
        initBackButton();
        downloadingTv = (TextView) findViewById(R.id.downloading_tview);
        downloadedTv = (TextView) findViewById(R.id.downloaded_tview);
        allMemorySizeTv = (TextView) findViewById(R.id.allMemorySizeTv);
        availableMemorySizeTv = (TextView) findViewById(R.id.availableMemorySizeTv);
        memorySize_probar = (ProgressBar) findViewById(R.id.memorySize_probar);
        // The bar works in percent, so the progress value set in updateMemoryInfo must fall
        // between 0 and 100.
        memorySize_probar.setMax(100);

        // The tab labels are in page order: index 0 is the downloading tab and index 1 is the
        // downloaded tab. The fragments list below must keep the same order, or the tabs and pages
        // drift apart.
        List<View> views = new ArrayList<View>(2);

        views.add(downloadingTv);
        views.add(downloadedTv);

        bindViews(views);

        Paint p = new Paint();
        p.setTextSize(downloadingTv.getTextSize());

        // Each tab gets an equal share of the screen width, so with two tabs the underline is half
        // the screen wide.
        initUnderLine(screenWidth / views.size());
        fragments = new ArrayList<Fragment>();
        DownloadingFragment downloadingFragment = new DownloadingFragment();
        DownLoadedFragement fragement = new DownLoadedFragement();
        fragments.add(downloadingFragment);
        fragments.add(fragement);

        viewPager = (ViewPager) findViewById(R.id.viewPager_vp);

        adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Registers this activity so that swiping between pages updates the tab colours and the
        // underline.
        viewPager.setOnPageChangeListener(this);
        setViewPager(viewPager);
    }

    private void initBackButton() {
        backButton = (LinearLayout) findViewById(R.id.myrecord_back_tv);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Index 0 makes the downloading label red and the other label black; any other index does the
     * reverse. This assumes there are exactly two tabs.
     */
    private void updateTabColors(int selectedIndex) {
        if (0 == selectedIndex) {
            downloadingTv.setTextColor(redColor);
            downloadedTv.setTextColor(blackColor);
        } else {
            downloadingTv.setTextColor(blackColor);
            downloadedTv.setTextColor(redColor);
        }
    }

    private void initUnderLine(int underWidth) {
        underLineLayout = (UnderLineLayout) findViewById(R.id.underLiveLL);
        underLineLayout.setUnderLine(underWidth);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the colours, the pager and the underline pointing at the same index after a swipe.
        updateTabColors(position);
        viewPager.setCurrentItem(position);
        updateUnderLinePosition(position);
    }

    private void updateUnderLinePosition(int selectedIndex) {
        underLineLayout.setUnderLinePosition(selectedIndex);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the page currently shown gets the result, and only when it is a
        // DownLoadedFragement. If the downloading page is visible, the result is not forwarded.
        if (fragments != null) {
            Fragment fragment = fragments.get(viewPager.getCurrentItem());
            if (fragment instanceof DownLoadedFragement)
                fragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The AsyncTask does no work in the background. The storage reads and all view updates happen
     * in onPostExecute, which runs on the main thread, so they may touch views directly.
     */
    public void showPhoneMemorySize() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPostExecute(Boolean result) {
                updateMemoryInfo(result);
            }

            protected void updateMemoryInfo(Boolean result) {
                Log.i("DownloadFragementActivity", "showPhoneMemorySize()方法执行");
                // When the storage is not mounted, a toast appears and the bar is hidden, and the
                // size labels keep their earlier text.
                boolean sdCardExist = Environment.getExternalStorageState().equals(
                        android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
                if (!sdCardExist) {
                    Toast.makeText(getApplicationContext(), "内存卡不可用！", Toast.LENGTH_SHORT).show();
                    memorySize_probar.setVisibility(View.INVISIBLE);
                } else {
                    memorySize_probar.setVisibility(View.VISIBLE);
                    double totalMemoryGb = getTotalInternalMemorySize(getApplicationContext()); // 获得手机总内存
                    double availableMemoryGb = getAvailableInternalMemorySize();// 获得手机可用内存

                    allMemorySizeTv.setText(String.format("%.2f", totalMemoryGb) + "G");

                    // Sizes above 1 GB are shown in gigabytes; anything else is shown in
                    // megabytes. For example, 0.5 becomes 512.00M, and exactly 1.0 becomes
                    // 1024.00M.
                    if (availableMemoryGb > 1) {
                        availableMemorySizeTv.setText(String.format("%.2f", availableMemoryGb) + "G");
                    } else {
                        availableMemorySizeTv.setText(String.format("%.2f", availableMemoryGb * 1024) + "M");
                    }

                    // Shows used space as a percentage, truncated. For example, 32 GB total with 8
                    // GB free gives (32 − 8) / 32 × 100 = 75.
                    memorySize_probar.setProgress((int) ((totalMemoryGb - availableMemoryGb) / totalMemoryGb * 100));
                }
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                return true;
            }
        }.execute();
    }

    /**
     * 获取手机可用内存（GB）
     *
     * @return 手机可用内存
     */
    public static double getAvailableInternalMemorySize() {
        // Measures the volume at the external storage directory. The free bytes are blocks times
        // block size, and the three divisions by 1024 turn bytes into gigabytes.
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize / 1024.0 / 1024 / 1024;
    }

    /**
     * 获取手机总内存（GB）
     *
     * @return 手机总内存
     */
    public static double getTotalInternalMemorySize(Context context) {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        // Multiplies the total block count by the block size on the same volume, then divides by
        // 1024 three times to get gigabytes.
        return totalBlocks * blockSize / 1024.0 / 1024 / 1024;
    }

}
