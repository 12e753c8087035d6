/*
 * Builds a CameraConfig from a three-element list. Elements 0 and 1 are each matched by wire value
 * against the codes from WireCodes.codesOf(5) and codesOf(9), and element 2 becomes a Long. A null
 * or unmatched element leaves its code at 0.
 */
package app.support.core;

import app.codec.CameraConfig;
import wire.WireCodes;

import java.util.List;

public abstract class CameraInfoMapper {

    public static CameraConfig toCameraConfig(List list) {
        // Element 0 must be an Integer or null for this cast to succeed. A value of 3, for
        // example, selects the first code in codesOf(5) whose wireValue is 3.
        Number number = (Integer) list.get(0);
        int second = 0;
        int first = 0;
        if (number != null) {
            int intValue = number.intValue();
            int[] firstValues = WireCodes.codesOf(5);
            int length = firstValues.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    // This reset is needed because the loop stores each candidate in first before
                    // testing it; without it, a failed search would leave the last candidate
                    // behind.
                    first = 0;
                    break;
                }
                first = firstValues[index];
                if (WireCodes.wireValue(first) == intValue) {
                    break;
                }
                index++;
            }
        }
        Number secondNumber = (Integer) list.get(1);
        if (secondNumber != null) {
            int secondCode = secondNumber.intValue();
            for (int candidate : WireCodes.codesOf(9)) {
                if (WireCodes.wireValue(candidate) == secondCode) {
                    second = candidate;
                    break;
                }
            }
        }
        Object third = list.get(2);
        // An Integer such as 7 is widened to Long 7, while a Long or null passes through the cast
        // unchanged.
        return new CameraConfig(first, second, third instanceof Integer ? Long.valueOf(((Number) third).intValue()) : (Long) third);
    }
}
