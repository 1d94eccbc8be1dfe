/*
 * Callback contract that delivers a fetched Db with a show count, or an error message with that
 * count.
 */
package polar.ad.polar.Listeners;

import polar.ad.polar.database.Db;

public interface AdClientListener {
    void onFetched(Db dataModel, int showCount);

    void onError(String msg, final int showCount);
}
