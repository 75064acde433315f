package shared;

/** The one instance that Singletons creates and shares; it holds no state. */
public final class SharedInstance {
}
