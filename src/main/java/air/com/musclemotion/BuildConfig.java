package air.com.musclemotion;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "air.com.example.workout";
  public static final String BUILD_TYPE = "PlayRelease";
  public static final String FLAVOR = "workout";
  public static final int VERSION_CODE = 140;
  public static final String VERSION_NAME = "1.1.3";
  public static final String anatomy = "anatomy";
  public static final boolean debugMode = false;
  public static final boolean defaultServerQA = false;
  public static final String dynamicLinksDomain = "https://workout-links.example";
  public static final boolean enableAnalyticsMonitoring = true;
  public static final boolean enableCrashMonitoring = true;
  public static final String iOSBundle = "com.example.workout";
  public static final String kyphosis = "kyphosis";
  public static final String linkUrl = "https://www.fitness-vendor.example/products/workout-app";
  public static final String posture = "posture";
  public static final String workout = "workout";
  public static final String strength = "strength";
  public static final String verticalId = "workout";
  public static final String yoga = "yoga";
  public static final String AppStoreId = "";
}
