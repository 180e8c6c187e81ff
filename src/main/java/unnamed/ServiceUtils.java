package unnamed;

import com.app.resource.fingerprint.service.AppCheckServices;

/** Whether one of this app's services is running. */
public class ServiceUtils {
    protected ServiceUtils() {
    }

    public static boolean isServiceRunning(Class<?> serviceClass) {
        return AppCheckServices.isServiceRunning(AppContext.get(), serviceClass);
    }
}
