package app.results;

/**
 * The event that a ResultListener receives.
 */
public class ResultEvent {
}
