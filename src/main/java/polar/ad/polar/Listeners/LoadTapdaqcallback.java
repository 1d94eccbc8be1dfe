/*
 * Callbacks for an ad's load, display, click, close and refresh outcomes; the failure methods
 * receive a placement or format string.
 */
package polar.ad.polar.Listeners;

public interface LoadTapdaqcallback {
    public void didLoad();

    public void didLoad(String placement);

    public void didFailToLoad(String placement);

    public void willDisplay();

    public void didDisplay();

    public void didClose();

    public void didClick();

    public void didFailToDisplay(String format);

    public void didRefresh();

    public void didFailToRefresh(String format);

}
