// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 12-12 ----
import bindingcore.BindingHolder;
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 15-15 ----
 * Holds sixteen views and has no bind method. getRoot returns refreshRoot. innerRefreshLayout is a
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 18-18 ----
public final class RefreshContentBinding implements BindingHolder {
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 20-20 ----
  public final SwipeRefreshLayout refreshRoot;
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 23-23 ----
  public final RelativeLayout topLayout;
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 26-26 ----
  public final TextView titleText;
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 29-29 ----
  public final ImageView iconImage;
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 32-32 ----
  public final LinearLayout leftPanel;
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 35-35 ----
  public final SwipeRefreshLayout innerRefreshLayout;
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 38-38 ----
  public final TextView subtitleText;
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 41-41 ----
  public final TextView emptyText;
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 44-44 ----
  public final TextView footerText;
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 47-47 ----
  public final RelativeLayout middleLayout;
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 50-50 ----
  public final RelativeLayout leftLayout;
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 53-53 ----
  public final RelativeLayout rightLayout;
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 56-56 ----
  public final RelativeLayout bottomLayout;
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 59-59 ----
  public final TextView errorText;
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 62-62 ----
  public final LinearLayout rightPanel;
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 65-65 ----
  public final View dividerView;
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 72-95 ----
  public RefreshContentBinding(@NonNull SwipeRefreshLayout refreshRoot,
      @NonNull RelativeLayout topLayout, @NonNull RelativeLayout middleLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout leftLayout,
      @NonNull RelativeLayout rightLayout, @NonNull TextView titleText,
      @NonNull View dividerView, @NonNull ImageView iconImage, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull SwipeRefreshLayout innerRefreshLayout,
      @NonNull TextView subtitleText, @NonNull TextView emptyText, @NonNull TextView errorText,
      @NonNull TextView footerText) {
    this.refreshRoot = refreshRoot;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.innerRefreshLayout = innerRefreshLayout;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.footerText = footerText;
// ---- src/main/java/app/databinding/RefreshContentBinding.java, first commit lines 101-101 ----
    return refreshRoot;
