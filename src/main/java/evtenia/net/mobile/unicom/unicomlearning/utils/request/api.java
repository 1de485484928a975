package evtenia.net.mobile.unicom.unicomlearning.utils.request;

import android.app.Application;

/**
 * The data manager that MlsApplication.getDataManager hands out, made once for the application.
 */
public class api {

    private final Application application;

    public api(Application application) {
        this.application = application;
    }
}
