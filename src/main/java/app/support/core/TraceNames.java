package app.support.core;

public abstract class TraceNames {

    // Trace takes section names of 127 characters at most.
    public static String sectionName(String label) {
        // A 200-character label keeps its first 127; shorter ones come back unchanged.
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
