package evtenia.net.mobile.unicom.unicomlearning;

/**
 * The program in its own debug configuration, as the tests and the start command run it:
 * AppConfig.isRefreshing is on before the Application starts, so the server-address setting applies.
 */
public class DebugApplication extends MlsApplication {

    @Override
    public void onCreate() {
        AppConfig.isRefreshing = true;
        // A fresh process: the skin manager of an earlier test (bound to that test's application) does not carry over.
        org.robolectric.util.ReflectionHelpers.setStaticField(skin.support.SkinCompatManager.class, "sInstance", null);
        super.onCreate();
    }
}
