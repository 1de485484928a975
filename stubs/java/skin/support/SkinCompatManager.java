// Stands in for Android-skin-support's SkinCompatManager (skin.support); not served by any registry.
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Loads a skin package (a resource-only APK, named *.skin) and keeps its Resources. A skin holds
 * resources under the same type and name as the program's; getColor/getDrawable give the skin's
 * value where it has one, else the program's. The chosen skin is saved and loadSkin() restores it
 * at start; restoreDefaultTheme() goes back to the program's own resources.
 */
public class SkinCompatManager {

    /** The skin is read from the program's assets, at assets/skins/&lt;name&gt;. */
    public static final int SKIN_LOADER_STRATEGY_ASSETS = 0;

    private static final String PREFS = "skin_support";
    private static final String KEY_NAME = "skin-name";
    private static final String KEY_STRATEGY = "skin-strategy";

    private static volatile SkinCompatManager sInstance;

    private final Context mAppContext;
    private Resources mSkinResources;
    private String mSkinPackageName;
    private String mSkinName = "";

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    private SkinCompatManager(Context context) {
        mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SkinCompatManager withoutActivity(Application application) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager(application);
                }
            }
        }
        return sInstance;
    }

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    private SharedPreferences prefs() {
        return mAppContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Loads the skin saved by the last successful loadSkin, if any. */
    public void loadSkin() {
        String name = prefs().getString(KEY_NAME, "");
        int strategy = prefs().getInt(KEY_STRATEGY, SKIN_LOADER_STRATEGY_ASSETS);
        if (!TextUtils.isEmpty(name)) {
            loadSkin(name, null, strategy);
        }
    }

    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        String error = null;
        if (strategy != SKIN_LOADER_STRATEGY_ASSETS) {
            error = "unknown skin loader strategy " + strategy;
        } else {
            try {
                String path = copySkinFromAssets(skinName);
                PackageInfo info = mAppContext.getPackageManager().getPackageArchiveInfo(path, 0);
                if (info == null) {
                    error = "not a skin package: " + skinName;
                } else {
                    AssetManager assetManager = AssetManager.class.newInstance();
                    AssetManager.class.getMethod("addAssetPath", String.class).invoke(assetManager, path);
                    Resources appResources = mAppContext.getResources();
                    mSkinResources = new Resources(assetManager, appResources.getDisplayMetrics(),
                            appResources.getConfiguration());
                    mSkinPackageName = info.packageName;
                    mSkinName = skinName;
                    prefs().edit().putString(KEY_NAME, skinName).putInt(KEY_STRATEGY, strategy).apply();
                }
            } catch (Exception e) {
                error = e.toString();
            }
        }
        if (listener != null) {
            if (error == null) {
                listener.onSuccess();
            } else {
                listener.onFailed(error);
            }
        }
    }

    private String copySkinFromAssets(String skinName) throws Exception {
        File dir = new File(mAppContext.getFilesDir(), "skins");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File out = new File(dir, skinName);
        InputStream in = mAppContext.getAssets().open("skins/" + skinName);
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } finally {
            in.close();
            os.close();
        }
        return out.getAbsolutePath();
    }

    /** Drops the skin: the program's own resources apply again, also after a restart. */
    public void restoreDefaultTheme() {
        mSkinResources = null;
        mSkinPackageName = null;
        mSkinName = "";
        prefs().edit().remove(KEY_NAME).remove(KEY_STRATEGY).apply();
    }

    /** The loaded skin's name, "" when none. */
    public String getCurSkinName() {
        return mSkinName;
    }

    private int skinId(int resId) {
        if (mSkinResources == null) {
            return 0;
        }
        Resources appResources = mAppContext.getResources();
        String name = appResources.getResourceEntryName(resId);
        String type = appResources.getResourceTypeName(resId);
        return mSkinResources.getIdentifier(name, type, mSkinPackageName);
    }

    /** The skin's colour of the same name as resId, or the program's own. */
    public int getColor(int resId) {
        int id = skinId(resId);
        return id != 0 ? mSkinResources.getColor(id) : mAppContext.getResources().getColor(resId);
    }

    /** The skin's drawable of the same name as resId, or the program's own. */
    public Drawable getDrawable(int resId) {
        int id = skinId(resId);
        return id != 0 ? mSkinResources.getDrawable(id) : mAppContext.getResources().getDrawable(resId);
    }
}
