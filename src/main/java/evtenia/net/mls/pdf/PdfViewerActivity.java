package evtenia.net.mls.pdf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.io.File;

/**
 * 显示课程PDF文档：按页渲染成图片纵向排列。文件路径在Intent的data中。
 */
public class PdfViewerActivity extends Activity {
    private PdfRenderer renderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        pages.setBackgroundColor(Color.GRAY);
        scrollView.addView(pages);
        setContentView(scrollView);
        try {
            File file = new File(getIntent().getData().getPath());
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file,
                    ParcelFileDescriptor.MODE_READ_ONLY));
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                Bitmap bitmap;
                try {
                    bitmap = Bitmap.createBitmap(width,
                            width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError oom) {
                    page.close();
                    Toast.makeText(this, "内存不足，无法显示全部页面", Toast.LENGTH_SHORT).show();
                    break;
                }
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(bitmap);
                imageView.setPadding(0, 0, 0, 4);
                pages.addView(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "无法打开文档", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (renderer != null) {
            renderer.close();
        }
        super.onDestroy();
    }
}
