package premium.hdvideoplayer.Utils;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Takes a photo with the front camera (else the default one) through a SurfaceView preview and
 * saves it as a JPEG under the app's external files folder.
 */
public class CameraFuncation {
    private final Context mContext;
    private final SurfaceView surfaceView;

    public CameraFuncation(Context context, SurfaceView surfaceView) {
        this.mContext = context;
        this.surfaceView = surfaceView;
    }

    /** Takes one picture into a new file of the folder named folderName. */
    public void takePicture(final String folderName) {
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
            }
        }
        try {
            Camera camera = Camera.open(cameraId);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    File folder = new File(mContext.getExternalFilesDir(null), folderName);
                    folder.mkdirs();
                    try (FileOutputStream out = new FileOutputStream(new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg"))) {
                        out.write(data);
                    } catch (Exception e) {
                        Log.e("CameraFuncation", "saving the picture failed", e);
                    }
                    camera.release();
                }
            });
        } catch (Exception e) {
            Log.e("CameraFuncation", "the camera failed", e);
        }
    }
}
