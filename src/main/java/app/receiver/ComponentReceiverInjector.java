package app.receiver;

/**
 * The app component as ComponentReceiverBase sees it. The receiver has no injected fields: the
 * base only casts the component to this type and checks it for null, so the type declares nothing.
 */
public interface ComponentReceiverInjector {
}
