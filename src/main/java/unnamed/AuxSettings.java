/*
 * Holds one shared DeviceInfo, created when the class loads.
 */
package unnamed;

public final class AuxSettings {

    public static DeviceInfo DeviceProfile = new DeviceInfo();
}
