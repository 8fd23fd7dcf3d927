package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the host camera app: its current settings. */
public final class chh {
    private final Map<String, Object> values = new HashMap<>();

    public chh() {
        values.put(chu.b, 5);
    }

    public Value a(String key) {
        return new Value(values.get(key));
    }

    /** The holder of one setting's current value. */
    public static final class Value {
        private final Object value;

        Value(Object value) {
            this.value = value;
        }

        public Object b() {
            return value;
        }
    }
}
