package messaging;

import com.solrolio.module.firebase.messaging.FBMessagingService;

/**
 * The service component as MessagingServiceBase sees it: it sets the injected fields of
 * FBMessagingService.
 */
public interface FBMessagingServiceInjector {
    void injectFBMessagingService(FBMessagingService service);
}
