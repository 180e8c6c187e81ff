package unnamed;

/** Same helper as ServiceUtils, under the name some screens use. */
public final class ServiceHelper extends ServiceUtils {
    private ServiceHelper() {
    }
}
