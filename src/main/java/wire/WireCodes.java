package wire;

public abstract class WireCodes {

    /**
     * The codes 1 to n of an enum of n values; 0 is kept for no value.
     */
    public static int[] codesOf(int n) {
        // codesOf(3) gives [1, 2, 3], and n of 0 gives an empty array.
        int[] codes = new int[n];
        for (int i = 0; i < n; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    // The int that travels for a code: its position.
    public static int wireValue(int code) {
        // Code 1 travels as 0; code 0 would give -1, so CameraConfig.toWire sends null for it
        // instead.
        return code - 1;
    }
}
