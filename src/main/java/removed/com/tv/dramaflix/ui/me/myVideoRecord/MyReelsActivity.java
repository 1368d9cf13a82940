// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/com/tv/dramaflix/ui/me/myVideoRecord/MyReelsActivity.java, first commit lines 14-14 ----
import records.ReelsTabSelectedListener;
// ---- src/main/java/com/tv/dramaflix/ui/me/myVideoRecord/MyReelsActivity.java, first commit lines 19-20 ----
import com.tv.dramaflix.R$id;
import com.tv.dramaflix.R$layout;
// ---- src/main/java/com/tv/dramaflix/ui/me/myVideoRecord/MyReelsActivity.java, first commit lines 22-23 ----

import collections.ListUtils;
// ---- src/main/java/com/tv/dramaflix/ui/me/myVideoRecord/MyReelsActivity.java, first commit lines 27-31 ----
import views.TypeChecks;

import binding.BindingHolder;

import callbacks.RevenueListener;
// ---- src/main/java/com/tv/dramaflix/ui/me/myVideoRecord/MyReelsActivity.java, first commit lines 40-40 ----
    public final BindingHolder createBinding() {
// ---- src/main/java/com/tv/dramaflix/ui/me/myVideoRecord/MyReelsActivity.java, first commit lines 43-43 ----
        final View view = getLayoutInflater().inflate(R$layout.activity_my_reeels, null, false);
// ---- src/main/java/com/tv/dramaflix/ui/me/myVideoRecord/MyReelsActivity.java, first commit lines 45-46 ----
        int id = R$id.ivBack;
        ImageView ivBack = (ImageView) TypeChecks.findChildViewById(id, view);
// ---- src/main/java/com/tv/dramaflix/ui/me/myVideoRecord/MyReelsActivity.java, first commit lines 48-49 ----
            id = R$id.tabLayout;
            TabLayout tabLayout = (TabLayout)TypeChecks.findChildViewById(id, view);
// ---- src/main/java/com/tv/dramaflix/ui/me/myVideoRecord/MyReelsActivity.java, first commit lines 51-52 ----
                id = R$id.tvTitle;
                TextView tvTitle = (TextView)TypeChecks.findChildViewById(id, view);
// ---- src/main/java/com/tv/dramaflix/ui/me/myVideoRecord/MyReelsActivity.java, first commit lines 54-55 ----
                    id = R$id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) TypeChecks.findChildViewById(id, view);
// ---- src/main/java/com/tv/dramaflix/ui/me/myVideoRecord/MyReelsActivity.java, first commit lines 76-76 ----
        this.getBinding().icon.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(this, 14));
// ---- src/main/java/com/tv/dramaflix/ui/me/myVideoRecord/MyReelsActivity.java, first commit lines 97-97 ----
        ArrayList list = ListUtils.toArrayList(fragments);
// ---- src/main/java/com/tv/dramaflix/ui/me/myVideoRecord/MyReelsActivity.java, first commit lines 101-101 ----
        (new TabLayoutMediator(tabLayout, viewPager, true, new RevenueListener(this, 18))).a();
// ---- src/main/java/com/tv/dramaflix/ui/me/myVideoRecord/MyReelsActivity.java, first commit lines 110-110 ----
        this.getBinding().tabLayout.addOnTabSelectedListener(new ReelsTabSelectedListener());
