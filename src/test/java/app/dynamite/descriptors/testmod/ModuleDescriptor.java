/*
 * Holds a fixed module version, 4, as a public constant.
 */
package app.dynamite.descriptors.testmod;

public class ModuleDescriptor {
    public static final int VERSION = 4;
}
