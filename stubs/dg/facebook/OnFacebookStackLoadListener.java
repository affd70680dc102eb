// Stand-in for the maker's Facebook ad library (not served): full-screen stack load events.
package dg.facebook;

public interface OnFacebookStackLoadListener {
    void onLoaded();

    void onFailed();
}
