package checks;

public abstract class Validator {

    // A required code of 0 means the wire value matched no code.
    public static void validate(int code) {
        // Throws NullPointerException, the type the codec tests expect for such a code.
        if (code == 0) {
            throw new NullPointerException("Required code has no value");
        }
    }
}
