/*
 * Holds one SharedInstance, created when the class is first initialized.
 */
package shared;

public abstract class Singletons {
    public static final SharedInstance instance;

    static {
        instance = new SharedInstance();
    }
}
