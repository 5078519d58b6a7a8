package premium.hdvideoplayer.Utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The floating player's service, which the grid stops before it starts a new playback. It does no
 * work of its own in this code.
 */
public class FloatingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
