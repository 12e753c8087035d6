package app.platform;

public abstract class RuntimeVersion {
    // The Android SDK level that the code runs on, or null off Android.
    public static final Integer sdkLevel = readSdkLevel();

    private static Integer readSdkLevel() {
        try {
            // Read by reflection so the class still loads on a plain JVM, where android.os.Build
            // is absent.
            return Class.forName("android.os.Build$VERSION").getField("SDK_INT").getInt(null);
        } catch (Throwable notAndroid) {
            return null;
        }
    }
}
