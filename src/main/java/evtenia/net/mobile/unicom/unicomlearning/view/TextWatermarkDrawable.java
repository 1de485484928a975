package evtenia.net.mobile.unicom.unicomlearning.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * A background of faint text lines (the user's name), repeated over the whole area and turned by
 * the given angle; the text size is in sp.
 */
public class TextWatermarkDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> texts;
    private final int degrees;

    public TextWatermarkDrawable(Context context, List<String> texts, int degrees, int fontSize) {
        this.texts = texts;
        this.degrees = degrees;
        paint.setColor(0x33999999);
        paint.setTextSize(fontSize * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        if (texts.isEmpty() || width == 0 || height == 0) {
            return;
        }
        float lineHeight = paint.getTextSize() * 1.5f;
        float textWidth = 0;
        for (String text : texts) {
            textWidth = Math.max(textWidth, paint.measureText(text));
        }
        float stepX = textWidth + paint.getTextSize() * 4;
        float stepY = lineHeight * texts.size() + paint.getTextSize() * 4;
        int diagonal = (int) Math.sqrt(width * width + height * height);
        canvas.save();
        canvas.rotate(degrees, width / 2f, height / 2f);
        for (float y = -diagonal; y < diagonal; y += stepY) {
            for (float x = -diagonal; x < diagonal; x += stepX) {
                for (int i = 0; i < texts.size(); i++) {
                    canvas.drawText(texts.get(i), x, y + i * lineHeight, paint);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
