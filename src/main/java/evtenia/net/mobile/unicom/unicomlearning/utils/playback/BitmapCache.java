package evtenia.net.mobile.unicom.unicomlearning.utils.playback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v4.util.LruCache;

import evtenia.net.mobile.unicom.unicomlearning.model.mp3.Music;

/**
 * The album pictures of the audio player, made from the music's cover file and kept in memory:
 * a small one for the notification and a round one for the turning disc.
 */
public class BitmapCache {

    private static final int THUMB_SIZE = 128;

    private static final BitmapCache INSTANCE = new BitmapCache();

    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(10);
    private Context context;

    private BitmapCache() {
    }

    public static BitmapCache getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The cover at notification size; null when the music has no readable cover file.
     */
    public Bitmap getThumb(Music music) {
        Bitmap cover = load(music);
        return cover == null ? null : Bitmap.createScaledBitmap(cover, THUMB_SIZE, THUMB_SIZE, true);
    }

    /**
     * The cover cut to a circle; null when the music has no readable cover file.
     */
    public Bitmap getRound(Music music) {
        String key = "round:" + music.getCoverPath();
        Bitmap round = cache.get(key);
        if (round == null) {
            Bitmap cover = load(music);
            if (cover == null) {
                return null;
            }
            int size = Math.min(cover.getWidth(), cover.getHeight());
            round = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(cover, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(round).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            cache.put(key, round);
        }
        return round;
    }

    private Bitmap load(Music music) {
        String path = music == null ? null : music.getCoverPath();
        if (path == null || path.length() == 0) {
            return null;
        }
        Bitmap cover = cache.get(path);
        if (cover == null) {
            cover = BitmapFactory.decodeFile(path);
            if (cover != null) {
                cache.put(path, cover);
            }
        }
        return cover;
    }
}
