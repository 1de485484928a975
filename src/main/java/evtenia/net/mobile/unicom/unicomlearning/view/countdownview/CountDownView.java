/*
 * Draws a countdown as a row of rounded tiles: a red tile with the day count, a red tile labelled
 * 天, then orange tiles holding two hour digits, two minute digits and two second digits, with
 * white colons between the groups. start hands the duration to a TickTimer ticking every 1000 ms.
 * Each tick stores the remaining milliseconds in remainTime and calls invalidate, so onDraw splits
 * that value again into days, hours, minutes and seconds. The tiles are placed by moving the
 * canvas right after each one, so every tile is drawn with the same rectangle at the origin.
 */
package evtenia.net.mobile.unicom.unicomlearning.view.countdownview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import evtenia.net.mobile.unicom.unicomlearning.utils.DensityUtils;

public class CountDownView extends View {

    private Context context;
    private Paint paint;
    private String text = "00";
    private float textSize = 14;
    private final int style=0;
    private TickTimer timer;
    private long totalTime;
    /**
     * Milliseconds left, read by onDraw; start sets it to the full duration, and each tick
     * overwrites it.
     */
    private long remainTime;//剩余时间

    public CountDownView(Context context) {
        super(context);
        init(context);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called by every constructor. Only the shared paint gets the dp-to-pixel size; the textSize
     * field stays at 14.
     */
    private void init(Context context) {
        this.context = context;
        this.timer = new TickTimer();

        float textSize_new = DensityUtils.dp2px(context, textSize);

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setTextSize(textSize_new);
        //设置此画笔、画封闭图形或绘制openGL时候抗锯齿优化
        this.paint.setAntiAlias(true);
    }

    /**
     * remainTime is set before the timer starts, so a draw before the first tick shows the full
     * duration.
     */
    public void start(long timeInMills){
        this.totalTime=timeInMills;
        Log.v("startTiming",timeInMills+"");
        remainTime=timeInMills;
        timer.setTotalTime(timeInMills);
        timer.setInterval(1000);
        timer.start();
        // The listener is attached after timer.start(), which only posts message 1; the first tick
        // runs from the looper later.
        timer.setListener(new TickTimer.TickListener() {
            @Override
            public void onTick(long remaining) {
                Log.v("remainTime","remainTime:"+remaining);
                remainTime=remaining;
                invalidate();
            }

            @Override
            public void onFinish() {
                // Message 0 goes to this view's handler, whose case 0 only breaks.
                Message msg=new Message();
                msg.what=0;
                handler.sendMessage(msg);
            }
        });
    }

    private
    Handler handler=new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case 0:
                    break;
            }
        };
    };

    private float toPx(float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    /**
     * Text height is descent minus top, rounded up, plus 2. The argument is used as the pixel size
     * exactly as given, on a fresh Paint.
     */
    public int getTextHeight(float textSize)
    {
        Paint p = new Paint();

        p.setTextSize(textSize);

        Paint.FontMetrics fm = p.getFontMetrics();

        return (int) Math.ceil(fm.descent - fm.top) + 2;

        //向上取整  然后  再+2  作为字体高度
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rectFWidth = toPx(18.0f);
        float rectFHeight = toPx(25.f);
        // Shared vertical baseline for every glyph: half the 25 dp tile height, plus half the text
        // height (integer division), plus 1 dp.
        float baseline2 = rectFHeight /2+getTextHeight(textSize)/2+toPx(1.f);//Y坐标

        Log.v("rectFWidthrectFWidth","rectFWidth:"+rectFWidth);
        Integer ONE_Second = 1000;
        Integer ONE_MIN = 60*ONE_Second;
        Integer ONE_HOUR = 60*ONE_MIN;
        Integer ONE_DAY = 24*ONE_HOUR;

        // Each unit is taken from what the larger units leave. For example, 90,061,000 ms gives 1
        // day, 1 hour, 1 minute and 1 second.
        Long day = remainTime/ONE_DAY;
        Long hour = (remainTime-day*ONE_DAY)/ONE_HOUR;
        Long minute =(remainTime-day*ONE_DAY-hour*ONE_HOUR)/ONE_MIN;
        Long second =(remainTime-day*ONE_DAY-hour*ONE_HOUR-minute*ONE_MIN)/ONE_Second;

        paint.setColor(Color.parseColor("#fe0000"));
        // The one rectangle anchored at (0,0) is reused for every tile; only the canvas
        // translations change where it lands.
        RectF rectF = new RectF(toPx(0.0f), toPx(0.0f), rectFWidth, rectFHeight);
        canvas.drawRoundRect(rectF, 5, 5, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        int width_a = canvas.getWidth();
        int height_a = canvas.getHeight();
        // The day count is drawn whole rather than split into digits.
        String text=String.valueOf(day);
        float textWidth_a = this.paint.measureText(text);
        // This is an x offset, despite the name: it centres the text in the tile as (tile width −
        // text width) / 2.
        float baseline = (rectFWidth- textWidth_a) / 2;
        canvas.drawText(text,baseline, baseline2, paint);

        float paddingLeft = 5;
        // Steps one tile width plus a 5 px gap; the gap is raw pixels, not dp.
        canvas.translate(rectFWidth+paddingLeft,0);


        paint.setColor(Color.parseColor("#fe0000"));
        canvas.drawRoundRect(rectF, 5, 5, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        int width_b = canvas.getWidth();
        int height_b = canvas.getHeight();
        String text_tianB="天";
        float textWidth_b = this.paint.measureText(text_tianB);
        float baseline_b = (rectFWidth- textWidth_b) / 2;
        canvas.drawText(text_tianB,baseline_b, baseline2, paint);


        float mPingMuWidth = 30;
        float maoheWidth = paint.measureText(":");
        // The step before the first hour tile is a tile width plus 30 px plus one colon width,
        // though no colon is drawn here.
        canvas.translate(rectFWidth+mPingMuWidth+maoheWidth,0);
        paint.setColor(Color.parseColor("#ff6600"));
        canvas.drawRoundRect(rectF, 5, 5, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        int width_c = canvas.getWidth();
        int height_c = canvas.getHeight();
        // Tens digit of the hour. For hour 13 this gives "1".
        String text_c=String.valueOf((hour%100)/10);
        float textWidth_c = this.paint.measureText(text_c);
        float baseline_c = (rectFWidth- textWidth_c) / 2;
        canvas.drawText(text_c,baseline_c, baseline2, paint);

        canvas.translate(rectFWidth+paddingLeft,0);


        paint.setColor(Color.parseColor("#ff6600"));
        canvas.drawRoundRect(rectF, 5, 5, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        int width_d = canvas.getWidth();
        int height_d = canvas.getHeight();
        // Ones digit of the hour. For 13 this gives "3".
        String text_d=String.valueOf((hour%10));
        float textWidth_d = this.paint.measureText(text_d);
        float baseline_d = (rectFWidth- textWidth_d) / 2;
        canvas.drawText(text_d,baseline_d, baseline2, paint);


        float maohePaddingLeft = 7;
        float maoheDrawWidth =paint.measureText(":")/2;
        // A colon takes two equal steps of tile width + 7 px − half a colon width, with the colon
        // drawn centred between them. It is white because the paint still holds the previous
        // digit's colour.
        canvas.translate(rectFWidth+maohePaddingLeft-maoheDrawWidth,0);
        maoheWidth = paint.measureText(":");

        canvas.drawText(":",(rectFWidth-maoheWidth)/2, baseline2, paint);
        canvas.translate(rectFWidth+maohePaddingLeft-maoheDrawWidth,0);

        paint.setColor(Color.parseColor("#ff6600"));
        canvas.drawRoundRect(rectF, 5, 5, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        int width_e = canvas.getWidth();
        int height_e = canvas.getHeight();
        // Tens digit of the minute. For 45 this gives "4".
        String text_e=String.valueOf((minute%100)/10);
        float textWidth_e = this.paint.measureText(text_e);
        float baseline_e = (rectFWidth- textWidth_e) / 2;
        canvas.drawText(text_e,baseline_e, baseline2, paint);


        canvas.translate(rectFWidth+paddingLeft,0);
        paint.setColor(Color.parseColor("#ff6600"));
        canvas.drawRoundRect(rectF, 5, 5, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        int width_f = canvas.getWidth();
        int height_f = canvas.getHeight();
        // Ones digit of the minute. For 45 this gives "5".
        String text_f=String.valueOf((minute%10));
        float textWidth_f = this.paint.measureText(text_f);
        float baseline_f = (rectFWidth- textWidth_f) / 2;
        canvas.drawText(text_f,baseline_f, baseline2, paint);


        float maohePaddingLeft_a = 7;
        float maoheDrawWidth_a =paint.measureText(":")/2;
        // Same two-step colon layout as between the hours and the minutes.
        canvas.translate(rectFWidth+maohePaddingLeft_a-maoheDrawWidth_a,0);
        maoheWidth = paint.measureText(":");

        canvas.drawText(":",(rectFWidth-maoheWidth)/2, baseline2, paint);
        canvas.translate(rectFWidth+maohePaddingLeft_a-maoheDrawWidth_a,0);


        paint.setColor(Color.parseColor("#ff6600"));
        canvas.drawRoundRect(rectF, 5, 5, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        int width_g = canvas.getWidth();
        int height_g = canvas.getHeight();
        // Tens digit of the second. For 07 this gives "0".
        String text_g=String.valueOf((second%100)/10);
        float textWidth_g = this.paint.measureText(text_g);
        float baseline_g = (rectFWidth- textWidth_g) / 2;
        canvas.drawText(text_g,baseline_g, baseline2, paint);


        canvas.translate(rectFWidth+paddingLeft,0);
        paint.setColor(Color.parseColor("#ff6600"));
        canvas.drawRoundRect(rectF, 5, 5, paint);
        paint.setColor(Color.parseColor("#ffffff"));
        int width_h = canvas.getWidth();
        int height_h = canvas.getHeight();
        // Ones digit of the second. For 07 this gives "7".
        String text_h=String.valueOf((second%10));
        float textWidth_h = this.paint.measureText(text_h);
        float baseline_h = (rectFWidth- textWidth_h) / 2;
        canvas.drawText(text_h,baseline_h, baseline2, paint);



    }
}
