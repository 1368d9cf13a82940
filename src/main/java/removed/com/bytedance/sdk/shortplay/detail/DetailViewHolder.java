// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/com/bytedance/sdk/shortplay/detail/DetailViewHolder.java, first commit lines 28-28 ----
import com.pssdk.publish_module.R;
// ---- src/main/java/com/bytedance/sdk/shortplay/detail/DetailViewHolder.java, first commit lines 112-112 ----
    params.bottomMargin = DisplayUtils.dpToPx(ShortPlaySdk.getAppContext(), config.videoProgressBarMarginToBottom);
// ---- src/main/java/com/bytedance/sdk/shortplay/detail/DetailViewHolder.java, first commit lines 141-141 ----
    host.onLoadingShow();
// ---- src/main/java/com/bytedance/sdk/shortplay/detail/DetailViewHolder.java, first commit lines 161-161 ----
  public void onBufferingStart() {
// ---- src/main/java/com/bytedance/sdk/shortplay/detail/DetailViewHolder.java, first commit lines 166-166 ----
  public void onBufferingEnd() {
// ---- src/main/java/com/bytedance/sdk/shortplay/detail/DetailViewHolder.java, first commit lines 171-171 ----
  public void onCompletion() {
// ---- src/main/java/com/bytedance/sdk/shortplay/detail/DetailViewHolder.java, first commit lines 178-178 ----
      EventTracker.reportPlayerStop(2, duration, host != null ? host.getPageSource() : "", episode);
// ---- src/main/java/com/bytedance/sdk/shortplay/detail/DetailViewHolder.java, first commit lines 183-183 ----
  public void onLoadStart() {
// ---- src/main/java/com/bytedance/sdk/shortplay/detail/DetailViewHolder.java, first commit lines 202-202 ----
  public void onPlayerStateChanged(int state) {
// ---- src/main/java/com/bytedance/sdk/shortplay/detail/DetailViewHolder.java, first commit lines 233-233 ----
        EventTracker.reportPlayerStop(1, duration, host != null ? host.getPageSource() : "", episode);
// ---- src/main/java/com/bytedance/sdk/shortplay/detail/DetailViewHolder.java, first commit lines 241-241 ----
  public void onRenderStart() {
// ---- src/main/java/com/bytedance/sdk/shortplay/detail/DetailViewHolder.java, first commit lines 250-250 ----
  public void onProgressChanged(int progress) {
// ---- src/main/java/com/bytedance/sdk/shortplay/detail/DetailViewHolder.java, first commit lines 255-255 ----
  public void onDurationReady(long duration) {
// ---- src/main/java/com/bytedance/sdk/shortplay/detail/DetailViewHolder.java, first commit lines 262-262 ----
  public void onError(com.ss.ttvideoengine.utils.Error error) {
// ---- src/main/java/com/bytedance/sdk/shortplay/detail/DetailViewHolder.java, first commit lines 268-270 ----
    if (error.code == -499897 && episode != null && !episode.refreshRequested && !episode.refreshDisabled) {
      episode.refreshRequested = true;
      ShortPlayApi.fetchPlayAuthToken(episode);
// ---- src/main/java/com/bytedance/sdk/shortplay/detail/DetailViewHolder.java, first commit lines 360-360 ----
    player.setEpisode(episode);
