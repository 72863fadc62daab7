package camerainjection;

import com.solrolio.view.fragment.camera.PhotoCameraFragment;

/**
 * The fragment component as Hilt_PhotoCameraFragment sees it: it sets the injected fields of
 * PhotoCameraFragment.
 */
public interface PhotoCameraFragment_GeneratedInjector {
    void inject(PhotoCameraFragment fragment);
}
