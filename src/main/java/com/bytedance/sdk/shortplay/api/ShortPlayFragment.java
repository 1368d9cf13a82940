package com.bytedance.sdk.shortplay.api;

import androidx.fragment.app.Fragment;

import com.ss.ttvideoengine.Resolution;

/** The player page a host puts into its layout; core.DetailFragment is the implementation. */
public abstract class ShortPlayFragment extends Fragment {
    public abstract void startPlay();

    public abstract void pausePlay();

    public abstract void stopPlay();

    public abstract void startPlayIndex(int index);

    public abstract void setResolution(Resolution resolution);

    public abstract void requestStartImmersiveMode();

    public abstract void requestStopImmersiveMode();
}
