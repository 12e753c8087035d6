/*
 * Single-method callback that receives each ResultEvent passed to onResult.
 */
package app.support.core;

import app.results.ResultEvent;

public interface ResultListener {
    void onResult(ResultEvent result);
}
