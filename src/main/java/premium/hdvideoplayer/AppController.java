package premium.hdvideoplayer;

import android.app.Application;

/**
 * The application; getInstance() gives the running one to code that holds no Context.
 */
public class AppController extends Application {
    private static AppController mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }
}
