package location;

import com.solrolio.service.LocationService;

/**
 * The service component as LifecycleServiceBase sees it: it sets the injected fields of
 * LocationService.
 */
public interface LocationServiceInjector {
    void injectLocationService(LocationService service);
}
