/*
 * Holds one shared integer constant whose value is zero.
 */
package app.support.core;

public abstract class ResultConstants {
    public static final int DEFAULT_VALUE = 0;
}
