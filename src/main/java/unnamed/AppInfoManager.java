package unnamed;

import android.content.Context;

import com.app.resource.fingerprint.BaseApplication;

import java.util.List;

/** Hands a freshly loaded app list to the application, whose lists the main screens read. */
public class AppInfoManager {
    private static AppInfoManager instance;
    private final BaseApplication app;

    private AppInfoManager(Context context) {
        app = (BaseApplication) context.getApplicationContext();
    }

    public static AppInfoManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppInfoManager(context);
        }
        return instance;
    }

    public void setAppList(List<AppInfo> apps) {
        app.classifyApps(apps);
    }
}
