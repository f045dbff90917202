package tai.mengzhu.circle.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the tab pages. Ads are a service that is not part of this app: the ad container stays
 * empty and a start request goes on at once.
 */
public abstract class AdFragment extends Fragment {
    protected Context context;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    protected void loadAd(FrameLayout adContainer) {
    }

    /**
     * True while the page is shown: added, not hidden and its view on screen.
     */
    protected boolean isFragmentVisible() {
        return isVisible();
    }

    /**
     * Called when the user asks to start; an ad would be shown first.
     */
    protected void onStartRequested() {
    }
}
