// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/home/RewardCoinsDialog.kt, first commit lines 10-12 ----
import app.event.EventCategory
import app.event.EventKey
import app.scope.CoroutineLauncher
// ---- src/main/java/app/home/RewardCoinsDialog.kt, first commit lines 14-14 ----
import com.applovin.mediation.nativeAds.a_2
// ---- src/main/java/app/home/RewardCoinsDialog.kt, first commit lines 22-22 ----
class RewardCoinsDialog(private val context: Context, val coins: String, val source:String) :
// ---- src/main/java/app/home/RewardCoinsDialog.kt, first commit lines 40-40 ----
        tvGet = findViewById<TextView>(R.id.tvGet)
// ---- src/main/java/app/home/RewardCoinsDialog.kt, first commit lines 44-44 ----
            findViewById<TextView>(R.id.tvTitle).text = getContext().getString(R.string.login_facebook_successful, coins)
// ---- src/main/java/app/home/RewardCoinsDialog.kt, first commit lines 46-46 ----
            findViewById<TextView>(R.id.tvTitle).text = getContext().getString(R.string.gift_double_des, coins)
// ---- src/main/java/app/home/RewardCoinsDialog.kt, first commit lines 48-48 ----
            findViewById<TextView>(R.id.tvTitle).text =
// ---- src/main/java/app/home/RewardCoinsDialog.kt, first commit lines 51-52 ----
        findViewById<TextView>(R.id.tvCoins).text = getContext().getString(R.string.add_coins, coins)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(a_2(this, 19))
// ---- src/main/java/app/home/RewardCoinsDialog.kt, first commit lines 55-56 ----
        CoroutineLauncher.launchNet {
            val point = Post<ScenesBean>("reward/info", block = RewardCoinsAction(this@RewardCoinsDialog, 1)).await()
// ---- src/main/java/app/home/RewardCoinsDialog.kt, first commit lines 61-61 ----
                findViewById<TextView>(R.id.tvRewardCoins).text = getContext().getString(R.string.extra_coins,point.point.toString())
// ---- src/main/java/app/home/RewardCoinsDialog.kt, first commit lines 67-67 ----
        findViewById<View>(R.id.btnWatchAd).setOnClickListener(DebouncedClickListener(RewardCoinsAction(this, 2)))
