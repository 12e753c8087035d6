package app.camera;

/**
 * What is known of one camera.
 */
public interface CameraInfoHandle {
}
