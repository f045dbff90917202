package tai.mengzhu.circle.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen. Ads are a service that is not part of this app: no ad is shown,
 * showInterstitialAd goes straight on to afterInit and the banners stay empty.
 */
public abstract class AdActivity extends AppCompatActivity {
    protected AppCompatActivity activity;
    protected Context context;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        setContentView(getLayoutId());
        initView();
    }

    /**
     * Runs once the interstitial ad is closed, which is at once since none is shown.
     */
    protected void afterInit() {
    }

    protected void showInterstitialAd() {
        afterInit();
    }

    protected void loadBannerAd(FrameLayout bannerView, ViewGroup bannerView2) {
    }

    protected void showLoading(String message) {
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showNormalTip(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, message);
    }

    protected void showErrorTip(View view, String message) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, message);
    }

    private void showTip(View view, int iconType, String message) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(message)
                .create();
        tip.show();
        view.postDelayed(tip::dismiss, 1500);
    }
}
