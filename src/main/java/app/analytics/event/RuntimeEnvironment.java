/*
 * Checks whether the java.vm.name property contains "Dalvik". If the property is unset, the result
 * is false.
 */
package app.analytics.event;

/** Tells whether the code runs on an Android device's runtime, where Utf8Utils keeps to the plain processor. */
public final class RuntimeEnvironment {
    private RuntimeEnvironment() {
    }

    public static boolean isRestricted() {
        String vm = System.getProperty("java.vm.name", "");
        return vm.contains("Dalvik");
    }
}
