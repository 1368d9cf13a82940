// The first commit's lines that the mended file no longer holds (SDK-internal parts, renamed forms
// replaced by the real API), kept verbatim. Not compiled: build/excluded.txt leaves out removed/.
// ---- src/main/java/app/feature/HomeFragment.kt, first commit lines 10-13 ----
import app.ext.onClick
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.channel.receiveEvent
// ---- src/main/java/app/feature/HomeFragment.kt, first commit lines 16-18 ----
import com.tv.dramaflix.data.model.HomeRecord
import com.tv.dramaflix.data.model.LoginEvent
import com.tv.dramaflix.data.model.RefreshHomeRecord
// ---- src/main/java/app/feature/HomeFragment.kt, first commit lines 21-21 ----
class HomeFragment : BaseViewBindingFragment(R.layout.fragment_home) {
// ---- src/main/java/app/feature/HomeFragment.kt, first commit lines 25-28 ----
    private val binding: FragmentHomeBinding
        get() = viewBinding!! as FragmentHomeBinding

    override fun bindView(v: View): FragmentHomeBinding {
// ---- src/main/java/app/feature/HomeFragment.kt, first commit lines 32-32 ----
    override fun loadData() {
// ---- src/main/java/app/feature/HomeFragment.kt, first commit lines 48-48 ----
        binding.recycler.setup { addType<HomeRecord>(R.layout.item_home_record) }.models =
// ---- src/main/java/app/feature/HomeFragment.kt, first commit lines 50-50 ----
        binding.btnGift.onClick {
// ---- src/main/java/app/feature/HomeFragment.kt, first commit lines 53-53 ----
        binding.btnGiftNow.onClick {
// ---- src/main/java/app/feature/HomeFragment.kt, first commit lines 77-77 ----
    override fun observeData() {
// ---- src/main/java/app/feature/HomeFragment.kt, first commit lines 100-103 ----
        receiveEvent<LoginEvent> {
            viewModel.getSignState()
        }
        receiveEvent<RefreshHomeRecord> {
// ---- src/main/java/app/feature/HomeFragment.kt, first commit lines 110-110 ----
    override fun onShow() {
