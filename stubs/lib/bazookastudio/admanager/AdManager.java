// Stand-in for the maker's ad manager library (an ad service, not rebuilt): no ad network is
// called. It holds the navigate advertisement, puts the given AdMob or Facebook view (or, for a
// banner, a plain placeholder) of the asked height into the container for the advertisement's
// network, answers OnLoadFail for an empty ad unit id, keeps the picker screens' 100 dp views and
// shows its own-ads dialog as a plain dialog while it holds an advertisement.
package lib.bazookastudio.admanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bazooka.networklibs.core.model.Advertisement;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.AdSizeBanner;
import mylibsutil.myinterface.AdNetworks;
import mylibsutil.myinterface.OnAdsListener;
import mylibsutil.util.ExtraUtils;

public class AdManager {

    private static final AdManager instance = new AdManager();
    private Advertisement advertisement;
    private UnifiedNativeAdView adMob100dpDetail;
    private UnifiedNativeAdView adMob100dpSticker;
    private UnifiedNativeAdView adMob100dpCategory;
    private RelativeLayout facebook100dpDetail;
    private RelativeLayout facebook100dpSticker;
    private RelativeLayout facebook100dpCategory;

    public static AdManager getInstance() {
        return instance;
    }

    public void setAdvertisement(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public Advertisement getAdvertisement() {
        return advertisement;
    }

    public boolean isAdvanced() {
        return advertisement != null && advertisement.isAdvanced();
    }

    private AdNetworks network() {
        return advertisement != null && AdNetworks.FACEBOOK.name().equals(advertisement.getNetwork())
                ? AdNetworks.FACEBOOK : AdNetworks.ADMOB;
    }

    public void createAdvancedAndAddView(Activity activity, ViewGroup container, UnifiedNativeAdView adMobView,
                                         RelativeLayout facebookView, AdSizeAdvanced size,
                                         OnAdsListener listener, KeyManagerAd keys) {
        AdNetworks network = network();
        boolean facebook = network == AdNetworks.FACEBOOK;
        show(activity, container, facebook ? facebookView : adMobView, size.getValue(),
                facebook ? keys.facebookAdvanced : keys.adMobAdvanced, network, listener);
    }

    public void createBanner(Activity activity, ViewGroup container, AdSizeBanner size,
                             OnAdsListener listener, KeyManagerAd keys) {
        AdNetworks network = network();
        TextView banner = new TextView(activity);
        banner.setText(network + " banner ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.DKGRAY);
        banner.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        show(activity, container, banner, size.getValue(),
                network == AdNetworks.FACEBOOK ? keys.facebookBanner : keys.adMobBanner, network, listener);
    }

    private void show(Activity activity, ViewGroup container, View ad, int heightDp, String adUnitId,
                      AdNetworks network, OnAdsListener listener) {
        if (TextUtils.isEmpty(adUnitId)) {
            if (listener != null) listener.OnLoadFail();
            return;
        }
        container.removeAllViews();
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) ExtraUtils.convertDpToPixel(heightDp, activity)));
        if (listener != null) listener.OnLoaded(network);
    }

    /** The full own-ads dialog, shown only while an advertisement is held. */
    public void showFullDialogMyAds(Activity activity) {
        if (advertisement == null) return;
        new AlertDialog.Builder(activity)
                .setMessage("More apps from our studio")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void setAdViewAdMob100dpForLibPicImage_Detail(UnifiedNativeAdView view) {
        adMob100dpDetail = view;
    }

    public void setAdViewFacebook100dpForLibPicImage_Detail(RelativeLayout view) {
        facebook100dpDetail = view;
    }

    public void setAdViewAdMob100dpForSticker(UnifiedNativeAdView view) {
        adMob100dpSticker = view;
    }

    public void setAdViewFacebook100dpForSticker(RelativeLayout view) {
        facebook100dpSticker = view;
    }

    public void setAdViewAdMob100dpForLibPicImage_Category(UnifiedNativeAdView view) {
        adMob100dpCategory = view;
    }

    public void setAdViewFacebook100dpForLibPicImage_Category(RelativeLayout view) {
        facebook100dpCategory = view;
    }

    /** The six 100 dp views: detail, sticker, category; AdMob then Facebook for each. */
    public View[] getAdViews100dp() {
        return new View[]{adMob100dpDetail, facebook100dpDetail, adMob100dpSticker, facebook100dpSticker,
                adMob100dpCategory, facebook100dpCategory};
    }
}
