package unnamed;

/** Stand-in for the host camera app: its default config, which the device classes override. */
public interface chl {
    void a(String key, int value);

    void a(String key, String value);
}
