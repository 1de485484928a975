package evtenia.net.mobile.unicom.unicomlearning;

/**
 * The program in its own debug configuration, as the tests and the start command run it:
 * AppConfig.isRefreshing is on before the Application starts, so the server-address setting applies.
 */
public class DebugApplication extends MlsApplication {

    @Override
    public void onCreate() {
        AppConfig.isRefreshing = true;
        super.onCreate();
    }
}
