/*
 * Maps each JsonToken ordinal to a case number from 1 to 10 for use in switch statements. The
 * table is filled once, when the class loads.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

/**
 * Ordinal lookup table for switches over JsonToken.
 */
final class JsonTokenSwitchMap {
    /**
     * The array is sized from the enum at run time, so any constant not assigned below keeps 0, a
     * value no case uses.
     */
    static final int[] SWITCH_MAP = new int[JsonToken.values().length];

    static {
        // Each assignment has its own catch, so a constant missing from the loaded enum skips only
        // its own entry instead of failing class initialization.
        try {
            SWITCH_MAP[JsonToken.NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[JsonToken.BOOLEAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[JsonToken.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[JsonToken.NULL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[JsonToken.BEGIN_ARRAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[JsonToken.BEGIN_OBJECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[JsonToken.END_DOCUMENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[JsonToken.NAME.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[JsonToken.END_OBJECT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[JsonToken.END_ARRAY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
